/*
 * Drives WizardActivity from the disclaimer through pairing to paired. It checks titles, stored
 * flags read back through new MyApplication instances, the device scan list, the Bluetooth notice
 * and the permission requests. toPairing is the shared first half: a fresh wizard, Agree, then a
 * wait for the pairing screen. Each test sets up its StethoscopeStandIn and permission answers
 * before that call, since pairing asks for permissions and scans as soon as it opens.
 */
package com.lr.stethoscope.Activity;

import static com.lr.stethoscope.AppHost.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lr.stethoscope.AppHost;
import com.lr.stethoscope.Fragment.DisclaimerFragment;
import com.lr.stethoscope.Fragment.PairedFragment;
import com.lr.stethoscope.Fragment.PairingFragment;
import com.lr.stethoscope.MyApplication;
import com.lr.stethoscope.R;
import com.lr.stethoscope.host.StethoscopeStandIn;
import com.lr.stethoscope.viewModel.DeviceViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.util.Arrays;

/** The wizard: disclaimer, pairing with the stethoscope, paired. */
@RunWith(RobolectricTestRunner.class)
public class WizardTest {
    private static final String MAC = "00:11:22:33:44:55";

    public static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }

    static Activity toPairing() {
        // false starts the wizard rather than the main screen, with no device name or address
        // stored.
        Activity wizard = AppHost.launch(false, null, null);
        assertTrue(screen(wizard) instanceof DisclaimerFragment);
        assertEquals("Disclaimer", title(wizard));
        wizard.findViewById(R.id.btn_agree).performClick();
        // Navigation after Agree is asynchronous; the pairing screen is allowed up to 10 s to
        // appear.
        assertTrue(AppHost.settleUntil(() -> screen(wizard) instanceof PairingFragment, 10000));
        assertEquals("Pair a stethoscope", title(wizard));
        return wizard;
    }

    @Test
    public void agreeStoresTheFlagAndAnAgreedStartSkipsToPairing() {
        toPairing();
        // Agree stored the disclaimer flag, so the next wizard start opens on pairing instead of
        // the disclaimer.
        assertTrue(new MyApplication().isDisclaimer());
        Activity again = AppHost.launch(false, null, null);
        assertTrue(again instanceof WizardActivity);
        assertTrue(AppHost.settleUntil(() -> screen(again) instanceof PairingFragment, 5000));
    }

    @Test
    public void pairingListsTheStethoscopeAndATapPairsIt() {
        new StethoscopeStandIn(RuntimeEnvironment.getApplication(), "Steth-7", MAC, 7);
        AppHost.userAllows();
        Activity wizard = toPairing();
        RecyclerView list = wizard.findViewById(R.id.recyclerview);
        // Waits for the first row to be bound, not just counted, so it can be clicked below.
        assertTrue(AppHost.settleUntil(() -> list.findViewHolderForAdapterPosition(0) != null, 5000));
        assertEquals(1, list.getAdapter().getItemCount());
        // A running animation on img_loading shows that the scan is in progress.
        assertNotNull(wizard.findViewById(R.id.img_loading).getAnimation());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        MyApplication app = new MyApplication();
        // All four conditions are awaited together because the screen change and the stored values
        // may arrive on different looper turns. The name must differ from the No device text shown
        // when nothing is paired.
        assertTrue(AppHost.settleUntil(() -> screen(wizard) instanceof PairedFragment && app.isWizardDone()
                && MAC.equals(app.getMacAddress()) && !"No device".equals(app.getDeviceName()), 10000));
        assertEquals(MAC, app.getMacAddress());
        assertEquals("Steth-7", app.getDeviceName());
        assertTrue(app.isWizardDone());
        assertEquals("Stethoscope paired", title(wizard));
        // Pairing stops the scan: the shadow scanner has no active scans left.
        assertTrue(scanner().getActiveScans().isEmpty());

        wizard.findViewById(R.id.btn_ok).performClick();
        // OK ends the wizard and starts the main screen within 1000 ms, and the paired device must
        // be first in its stored list.
        Activity main = AppHost.next(wizard, 1000);
        assertTrue(main instanceof StethoscopeActivity);
        assertTrue(wizard.isFinishing());
        DeviceViewModel stored = new ViewModelProvider((StethoscopeActivity) main).get(DeviceViewModel.class);
        assertTrue(AppHost.settleUntil(() -> stored.devices.getValue() != null, 5000));
        assertEquals(MAC, stored.devices.getValue().get(0).getMacAddress());
    }

    @Test
    public void bluetoothOffShowsTheNoticeAndOnRescans() {
        StethoscopeStandIn stethoscope = new StethoscopeStandIn(RuntimeEnvironment.getApplication(), "Steth-7", MAC, 7);
        AppHost.userAllows();
        Activity wizard = toPairing();
        RecyclerView list = wizard.findViewById(R.id.recyclerview);
        assertTrue(AppHost.settleUntil(() -> list.getAdapter().getItemCount() == 1, 5000));
        // Turning Bluetooth off shows tv_bluetooth, hides and empties the list, and stops the
        // loading animation; turning it back on scans again and refills the list.
        stethoscope.setBluetooth(false);
        AppHost.settle(100);
        assertEquals(View.VISIBLE, wizard.findViewById(R.id.tv_bluetooth).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());
        assertNull(wizard.findViewById(R.id.img_loading).getAnimation());
        stethoscope.setBluetooth(true);
        assertTrue(AppHost.settleUntil(() -> list.getAdapter().getItemCount() == 1, 5000));
        assertEquals(View.GONE, wizard.findViewById(R.id.tv_bluetooth).getVisibility());
    }

    @Test
    public void missingPermissionsAreAskedAndBluetoothOffBeforeAnyScanShowsTheNotice() {
        StethoscopeStandIn stethoscope = new StethoscopeStandIn(RuntimeEnvironment.getApplication(), "Steth-7", MAC, 7);
        // No userAllows here, so reaching pairing triggers a permission request that must include
        // fine location.
        Activity wizard = toPairing();
        ShadowActivity.PermissionsRequest asked = shadowOf(wizard).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        RecyclerView list = wizard.findViewById(R.id.recyclerview);
        // Bluetooth goes off before any scan could run, and the notice still appears.
        stethoscope.setBluetooth(false);
        AppHost.settle(100);
        assertEquals(View.VISIBLE, wizard.findViewById(R.id.tv_bluetooth).getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());

        stethoscope.setBluetooth(true);
        AppHost.settle(100);
        AppHost.userAllows();
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED. Every asked
        // permission is therefore answered granted, under the request code the activity used.
        int[] granted = new int[asked.requestedPermissions.length];
        wizard.onRequestPermissionsResult(shadowOf(wizard).getLastRequestedPermission().requestCode, asked.requestedPermissions, granted);
        assertTrue(AppHost.settleUntil(() -> list.getAdapter().getItemCount() == 1, 5000));
    }

    @Test
    public void aRefusedPermissionIsNotAskedAgainOnEveryResume() {
        new StethoscopeStandIn(RuntimeEnvironment.getApplication(), "Steth-7", MAC, 7);
        AppHost.userAllows();
        // Storage is denied at the app level, so it appears among the requested permissions, at
        // index 1.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity wizard = toPairing();
        ShadowActivity.PermissionsRequest asked = shadowOf(wizard).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[1]);
        // The answers are true, false, true, with false in the storage slot at index 1.
        AppHost.userAnswers(wizard, true, false, true);
        // The same request object is still the last one, so no new request followed the refusal,
        // yet the scan still fills the list.
        assertSame(asked, shadowOf(wizard).getLastRequestedPermission());
        RecyclerView list = wizard.findViewById(R.id.recyclerview);
        assertTrue(AppHost.settleUntil(() -> list.getAdapter().getItemCount() == 1, 5000));
    }

    static ShadowBluetoothLeScanner scanner() {
        // Shadow.extract returns Robolectric's shadow of the default adapter's LE scanner, whose
        // active scans show whether scanning has stopped.
        return Shadow.extract(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
    }
}
