/*
 * Runs the main StethoscopeActivity under Robolectric and checks what each screen does to the
 * shell around it: toolbar title, connect icon, back arrow, drawer lock and header. The helpers
 * are public static so other tests can drive the same activity the same way. They read views by id
 * on whatever screen AppHost.screen reports. Each test launches a fresh activity through AppHost
 * and waits for the stored device list before touching the header button. Between UI actions it
 * lets the main looper run with settle or frames, so navigation and the drawer animation finish
 * before the asserts.
 */
package com.lr.stethoscope.Activity;

import static com.lr.stethoscope.Activity.WizardTest.title;
import static com.lr.stethoscope.AppHost.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.navigation.NavigationView;
import com.lr.stethoscope.AppHost;
import com.lr.stethoscope.Fragment.AboutFragment;
import com.lr.stethoscope.Fragment.PairingFragment;
import com.lr.stethoscope.Fragment.RecordFragment;
import com.lr.stethoscope.Fragment.StethoscopeDeviceFragment;
import com.lr.stethoscope.Fragment.StethoscopeReceiveFragment;
import com.lr.stethoscope.Fragment.StethoscopeSelectFragment;
import com.lr.stethoscope.R;
import com.lr.stethoscope.host.StethoscopeStandIn;
import com.lr.stethoscope.model.Device;
import com.lr.stethoscope.viewModel.DeviceViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

/** The main screen's toolbar, drawer, Back and landscape; the About screen. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    private static final String MAC = "00:11:22:33:44:55";

    /** The main screen after a start, once it has the stored devices the header button reads. */
    public static StethoscopeActivity launch(String name, String mac) {
        // With true plus a name and address, launch is expected to yield the main screen, as
        // StartTest checks; the cast fails otherwise.
        StethoscopeActivity main = (StethoscopeActivity) AppHost.launch(true, name, mac);
        // A provider keyed to the activity returns one instance per activity, so this call and
        // later ones see the same devices LiveData.
        DeviceViewModel devices = new ViewModelProvider(main).get(DeviceViewModel.class);
        // The list is null until its first load is delivered; settleUntil must see it within 5000
        // ms or the launch fails.
        assertTrue(AppHost.settleUntil(() -> devices.devices.getValue() != null, 5000));
        return main;
    }

    public static void drawer(StethoscopeActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(item, 0);
        // performIdentifierAction runs the menu's selection listener at once. The 200 ms settle
        // lets the resulting navigation and title change run.
        AppHost.settle(200);
    }

    public static String headerName(StethoscopeActivity main) {
        // The header's first child is read as its name TextView; the cast fails if the layout puts
        // anything else first.
        ViewGroup header = (ViewGroup) ((NavigationView) main.findViewById(R.id.navigationView)).getHeaderView(0);
        return ((TextView) header.getChildAt(0)).getText().toString();
    }

    public static boolean backArrow(StethoscopeActivity main) {
        // Masks the up bit out of the action bar's display options.
        boolean up = (main.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Checked on every call: the drawer is locked closed exactly when the up arrow shows, so
        // no screen can show an arrow while the drawer still opens.
        assertEquals(up, drawer.getDrawerLockMode(GravityCompat.START) == DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        return up;
    }

    /** Taps the toolbar's navigation button: the drawer's menu icon, or the back arrow. */
    public static void tapNavigation(StethoscopeActivity main) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // Clicks each ImageButton child. The toolbar's navigation button is one, so this reaches
        // it whether it shows the menu icon or the arrow.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    /** Lets time pass while the window draws its frames, so the drawer slides to its end. */
    public static void frames(StethoscopeActivity main, long millis) {
        View root = main.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size. Bitmap.createBitmap throws if either
        // side is 0, so the window must already be laid out.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // One 16 ms step per frame: 500 ms gives 32 steps (0, 16, …, 496).
        for (long passed = 0; passed < millis; passed += 16) {
            // idleFor advances the main looper's clock and runs what falls due; the draw after it
            // lets the drawer's slide take its next step.
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
            root.draw(canvas);
        }
    }

    static int connectIcon(StethoscopeActivity main) {
        return main.findViewById(R.id.img_connect).getVisibility();
    }

    @Test
    public void toolbarAndDrawerFollowEachScreen() {
        // Set up before launch so the receive screen starts with Steth-7 present. The header gets
        // that name only later, hence the settleUntil.
        new StethoscopeStandIn(RuntimeEnvironment.getApplication(), "Steth-7", MAC, 7);
        AppHost.userAllows();
        StethoscopeActivity main = launch("Steth-7", MAC);
        assertTrue(AppHost.settleUntil(() -> "Steth-7".equals(headerName(main)), 5000));
        assertTrue(screen(main) instanceof StethoscopeReceiveFragment);
        assertEquals("Steth-7", title(main));
        assertEquals(View.VISIBLE, connectIcon(main));
        assertFalse(backArrow(main));

        // Drawer items switch top-level screens, so none shows a back arrow. The connect icon is
        // GONE on the device screen and visible again on the receive screen, whose title is the
        // device name rather than a screen name.
        drawer(main, R.id.stethoscope);
        assertTrue(screen(main) instanceof StethoscopeDeviceFragment);
        assertEquals("Stethoscope", title(main));
        assertEquals(View.GONE, connectIcon(main));
        assertFalse(backArrow(main));
        drawer(main, R.id.record);
        assertTrue(screen(main) instanceof RecordFragment);
        assertEquals("Record", title(main));
        drawer(main, R.id.about);
        assertTrue(screen(main) instanceof AboutFragment);
        assertEquals("About", title(main));
        drawer(main, R.id.heart_sound);
        assertTrue(screen(main) instanceof StethoscopeReceiveFragment);
        assertEquals("Steth-7", title(main));
        assertEquals(View.VISIBLE, connectIcon(main));
    }

    @Test
    public void headerShowsNoDeviceAndItsButtonPairsWithoutDevicesOrSelectsWithThem() {
        // With no device stored, the header button leads to pairing. Pairing is not top level and
        // so shows the back arrow.
        StethoscopeActivity main = launch(null, null);
        assertEquals("No device", headerName(main));
        main.findViewById(R.id.btn_next).performClick();
        AppHost.settle(200);
        assertTrue(screen(main) instanceof PairingFragment);
        assertTrue(backArrow(main));

        main = launch("Steth-7", MAC);
        DeviceViewModel devices = new ViewModelProvider(main).get(DeviceViewModel.class);
        // Inserts one device directly so the button takes its branch for a non-empty list; the
        // wait checks that the list holds exactly that device.
        devices.insertDevice(new Device("Steth-7", MAC));
        assertTrue(AppHost.settleUntil(() -> devices.devices.getValue().size() == 1, 5000));
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Opens the drawer and lets it slide fully, so the button is clicked on an open drawer;
        // choosing must close it again.
        tapNavigation(main);
        frames(main, 500);
        main.findViewById(R.id.btn_next).performClick();
        frames(main, 500);
        assertTrue(screen(main) instanceof StethoscopeSelectFragment);
        assertEquals("Select stethoscope", title(main));
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void backClosesTheDrawerGoesUpOrFinishes() {
        StethoscopeActivity main = launch(null, null);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        tapNavigation(main);
        frames(main, 500);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer open, Back only closes the drawer and the activity stays.
        main.onBackPressed();
        frames(main, 500);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());

        main.findViewById(R.id.btn_next).performClick();
        AppHost.settle(200);
        assertTrue(screen(main) instanceof PairingFragment);
        // On pairing the navigation button is the back arrow, so tapping it goes up to the receive
        // screen.
        tapNavigation(main);
        AppHost.settle(200);
        assertTrue(screen(main) instanceof StethoscopeReceiveFragment);
        assertFalse(backArrow(main));
        assertFalse(main.isFinishing());
        // Back on the receive screen, with no record running, finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void landscapeHidesTheBarAndLocksTheDrawer() {
        StethoscopeActivity main = launch("Steth-7", MAC);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Copies the current configuration so only the orientation differs. Calling
        // onConfigurationChanged directly runs the activity's handler without recreating it.
        Configuration turned = new Configuration(main.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        main.onConfigurationChanged(turned);
        AppHost.settle(100);
        assertFalse(main.getSupportActionBar().isShowing());
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START));
        turned.orientation = Configuration.ORIENTATION_PORTRAIT;
        main.onConfigurationChanged(turned);
        AppHost.settle(100);
        assertTrue(main.getSupportActionBar().isShowing());
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.START));
    }

    @Test
    public void aboutShowsTheVersion() {
        StethoscopeActivity main = launch(null, null);
        drawer(main, R.id.about);
        // The expected text pins the exact version string the About screen shows.
        assertEquals("Version 03.00.006", ((TextView) main.findViewById(R.id.tv_version)).getText().toString());
    }
}
