/*
 * Loads the app's two navigation graphs into bare NavControllers and walks them: every action the
 * main graph is navigated with, the drawer's jumps by destination id, the match between each
 * destination and its Fragment class, and the wizard's back stack. controller builds each
 * NavController with ScreenNavigator registered as the "fragment" navigator, so destinations are
 * entered without any activity or fragment manager. go asserts where each step lands. The order of
 * navigate, navigateUp and popBackStack calls matters, because an action id resolves only from the
 * destination that declares it or from its graph.
 */
package com.lr.stethoscope.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;

import com.lr.stethoscope.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class NavGraphTest {

    /** Takes the graphs' fragment destinations without building the fragments. */
    @Navigator.Name("fragment")
    static class ScreenNavigator extends Navigator<FragmentNavigator.Destination> {
        /**
         * Gives the graph inflater FragmentNavigator destinations, so each fragment entry keeps
         * its class name for getClassName in the second test.
         */
        @NonNull @Override public FragmentNavigator.Destination createDestination() { return new FragmentNavigator.Destination(this); }
        /**
         * Returning the destination unchanged tells the NavController the move succeeded and puts
         * it on the back stack, with no fragment transaction.
         */
        @Override public NavDestination navigate(@NonNull FragmentNavigator.Destination d, Bundle args, NavOptions options, Extras extras) { return d; }
        /**
         * Reports each pop as done, so popBackStack and navigateUp drop the top entry.
         */
        @Override public boolean popBackStack() { return true; }
    }

    /**
     * The navigator must be added before setGraph, because inflating the graph asks the provider
     * for the "fragment" navigator its entries name; setGraph then enters the graph's start
     * destination.
     */
    private NavController controller(int graph) {
        NavController nav = new NavController(RuntimeEnvironment.getApplication());
        nav.getNavigatorProvider().addNavigator(new ScreenNavigator());
        nav.setGraph(graph);
        return nav;
    }

    /**
     * action may be an action id or a destination id, since NavController.navigate accepts both.
     * The destination's display name is the assertion message, so a failure names the screen
     * actually reached.
     */
    private void go(NavController nav, int action, int destination) {
        nav.navigate(action);
        assertEquals(nav.getCurrentDestination().getDisplayName(), destination, nav.getCurrentDestination().getId());
    }

    @Test
    public void mainGraphNavigatesEachActionTheCodeUses() {
        NavController nav = controller(R.xml.stethoscope_nav_graph);
        assertEquals(R.id.StethoscopeReceiveFragment, nav.getCurrentDestination().getId());
        go(nav, R.id.action_stethoscopeFragment_to_LocationFragment, R.id.LocationFragment);
        nav.navigateUp();
        go(nav, R.id.action_stethoscopeFragment_to_SubjectFragment, R.id.SubjectFragment);
        nav.navigateUp();
        go(nav, R.id.action_stethoscopeFragment_to_filterFragment, R.id.FilterFragment);
        nav.navigateUp();
        go(nav, R.id.action_stethoscopeFragment_to_ReportFragment, R.id.ReportFragment);
        // the drawer and its header pop the screen, then go by destination id
        int[] topLevel = {R.id.RecordFragment, R.id.AboutFragment, R.id.StethoscopeSelectFragment, R.id.StethoscopeDeviceFragment};
        // Each top-level destination is reached the way the drawer does it: pop the current
        // screen, then navigate by bare id. The first round pops ReportFragment and lands on
        // RecordFragment.
        for (int destination : topLevel) {
            nav.popBackStack();
            go(nav, destination, destination);
        }
        // These device actions are declared on StethoscopeDeviceFragment, the screen the loop left
        // current.
        go(nav, R.id.action_stethoscopeDeviceFragment_to_informationFragment, R.id.InformationFragment);
        nav.navigateUp();
        go(nav, R.id.action_StethoscopeDeviceFragment_to_PairingFragment, R.id.PairingFragment);
        go(nav, R.id.action_PairingFragment_to_PairedFragment, R.id.PairedFragment);
        go(nav, R.id.action_PairedFragment_to_StethoscopeDeviceFragment, R.id.StethoscopeDeviceFragment);
        nav.popBackStack();
        // Goes by bare id to RecordFragment from whatever the pop left current, then back to the
        // receive screen by RecordFragment's own action.
        go(nav, R.id.RecordFragment, R.id.RecordFragment);
        go(nav, R.id.action_RecordFragment_to_StethoscopeReceiveFragment, R.id.StethoscopeReceiveFragment);
        go(nav, R.id.PairingFragment, R.id.PairingFragment);
    }

    @Test
    public void destinationsAreTheirFragmentsAndBackFinishesOnDrawerScreens() throws Exception {
        // the names StethoscopeActivity.onBackPressed tests (the receive screen when not in a record)
        Set<String> finishing = new TreeSet<>();
        // NavGraph iterates over its direct destinations. getDisplayName gives the id's resource
        // name, such as package:id/RecordFragment, so the text after '/' is the id's entry name.
        for (NavDestination d : controller(R.xml.stethoscope_nav_graph).getGraph()) {
            String name = d.getDisplayName();
            String fragment = ((FragmentNavigator.Destination) d).getClassName();
            // Each id must equal the simple name of its fragment class: id RecordFragment needs a
            // class name ending in .RecordFragment.
            assertEquals(name.substring(name.indexOf('/') + 1), fragment.substring(fragment.lastIndexOf('.') + 1));
            // Class.forName with initialize false loads the class without running its static
            // initializers, only to check that it extends Fragment.
            assertTrue(Fragment.class.isAssignableFrom(Class.forName(fragment, false, getClass().getClassLoader())));
            // These are substring matches: DeviceFragment also catches StethoscopeDeviceFragment
            // and ReceiveFragment catches StethoscopeReceiveFragment. Any new destination whose id
            // contains one of these words changes the set below.
            if (name.contains("RecordFragment") || name.contains("AboutFragment") || name.contains("ReceiveFragment")
                    || name.contains("SelectFragment") || name.contains("DeviceFragment")) {
                finishing.add(name.substring(name.indexOf('/') + 1));
            }
        }
        // The TreeSet keeps the names sorted, so the expected string lists exactly five names in
        // alphabetical order.
        assertEquals("[AboutFragment, RecordFragment, StethoscopeDeviceFragment, StethoscopeReceiveFragment, StethoscopeSelectFragment]",
                finishing.toString());
    }

    @Test
    public void wizardLeavesTheDisclaimerBehind() {
        NavController nav = controller(R.xml.wizard_nav_graph);
        assertEquals(R.id.DisclaimerFragment, nav.getCurrentDestination().getId());
        // This action must take the disclaimer off the back stack; otherwise the second pop below
        // would land on it instead of leaving nothing current.
        go(nav, R.id.action_DisclaimerFragment_to_PairingFragment, R.id.PairingFragment);
        go(nav, R.id.action_PairingFragment_to_PairedFragment, R.id.PairedFragment);
        nav.popBackStack();
        nav.popBackStack();
        // back from pairing leaves the wizard instead of showing the agreed disclaimer again
        assertNull(nav.getCurrentDestination());
    }
}
