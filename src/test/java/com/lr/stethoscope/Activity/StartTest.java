/*
 * Starts the app as the launcher would and follows it through SplashActivity to the next activity,
 * checking which one the stored wizard state selects. The first test begins from a new process and
 * expects the wizard, with its disclaimer screen already injected by Hilt. The second launches
 * with the wizard done and expects the main screen's navigation host as the primary navigation
 * fragment.
 */
package com.lr.stethoscope.Activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.lr.stethoscope.AppHost;
import com.lr.stethoscope.Fragment.DisclaimerFragment;
import com.lr.stethoscope.MyApplication;
import com.lr.stethoscope.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** The launcher's splash opens the wizard on a first start, the main screen once it is done. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartGoesFromSplashToWizard() throws Exception {
        AppHost.newProcess();
        Activity splash = AppHost.start(AppHost.launcherIntent());
        assertTrue(splash instanceof SplashActivity);
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // The field is read directly; it must be set by the time the splash is running.
        assertNotNull(((SplashActivity) splash).myApplication);

        // next waits up to 3000 ms for the activity the splash starts, and the splash must finish
        // itself.
        Activity wizard = AppHost.next(splash, 3000);
        assertTrue(wizard instanceof WizardActivity);
        assertTrue(splash.isFinishing());

        // The wizard's first screen got its dialog builder from Hilt.
        NavHostFragment host = (NavHostFragment) ((WizardActivity) wizard).getSupportFragmentManager().getPrimaryNavigationFragment();
        // The nav host is the activity's primary navigation fragment, and the current screen is
        // the primary navigation fragment of the host's child manager.
        Fragment disclaimer = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(disclaimer instanceof DisclaimerFragment);
        // getDeclaredField sees only fields declared by that exact class, so the field is looked
        // up on BaseFragment, not on DisclaimerFragment.
        Field builder = com.lr.stethoscope.Fragment.BaseFragment.class.getDeclaredField("builder");
        builder.setAccessible(true);
        assertNotNull(builder.get(disclaimer));
    }

    @Test
    public void startAfterTheWizardGoesToTheMainScreen() {
        Activity main = AppHost.launch(true, "Stethoscope", "00:11:22:33:44:55");
        assertTrue(main instanceof StethoscopeActivity);
        // A new MyApplication, not the running one, reports the flag, so the flag must live
        // outside any one instance.
        assertTrue(new MyApplication().isWizardDone());
        assertEquals(R.id.stethoscope_nav_host_fragment,
                ((StethoscopeActivity) main).getSupportFragmentManager().getPrimaryNavigationFragment().getId());
    }
}
