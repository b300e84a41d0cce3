package com.lr.stethoscope.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lr.stethoscope.AppHost;
import com.lr.stethoscope.Fragment.DisclaimerFragment;
import com.lr.stethoscope.Fragment.PairedFragment;
import com.lr.stethoscope.Fragment.PairingFragment;
import com.lr.stethoscope.MyApplication;
import com.lr.stethoscope.R;
import com.lr.stethoscope.host.StethoscopeStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J2..J4 in the wizard: disclaimer, pairing with the stethoscope, paired. */
@RunWith(RobolectricTestRunner.class)
public class WizardTest {
    private static final String MAC = "00:11:22:33:44:55";

    static Fragment screen(Activity activity) {
        Fragment host = ((FragmentActivity) activity).getSupportFragmentManager().getPrimaryNavigationFragment();
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static Activity toPairing() {
        Activity wizard = AppHost.launch(false, null, null);
        assertTrue(screen(wizard) instanceof DisclaimerFragment);
        wizard.findViewById(R.id.btn_agree).performClick();
        AppHost.settle(300);
        assertTrue(screen(wizard) instanceof PairingFragment);
        return wizard;
    }

    @Test
    public void agreeStoresTheFlagAndAnAgreedStartSkipsToPairing() {
        toPairing();
        assertTrue(new MyApplication().isDisclaimer());
        Activity again = AppHost.launch(false, null, null);
        assertTrue(again instanceof WizardActivity);
        assertTrue(screen(again) instanceof PairingFragment);
    }

    @Test
    public void pairingListsTheStethoscopeAndATapPairsIt() {
        new StethoscopeStandIn(RuntimeEnvironment.getApplication(), "Steth-7", MAC, 7);
        AppHost.userAllows();
        Activity wizard = toPairing();
        RecyclerView list = wizard.findViewById(R.id.recyclerview);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.settle(300);
        assertTrue(screen(wizard) instanceof PairedFragment);
        MyApplication app = new MyApplication();
        assertEquals(MAC, app.getMacAddress());
        assertEquals("Steth-7", app.getDeviceName());
        assertTrue(app.isWizardDone());

        wizard.findViewById(R.id.btn_ok).performClick();
        Activity main = AppHost.next(wizard, 1000);
        assertTrue(main instanceof StethoscopeActivity);
        assertTrue(wizard.isFinishing());
    }

    @Test
    public void bluetoothOffShowsTheNoticeAndOnRescans() {
        StethoscopeStandIn stethoscope = new StethoscopeStandIn(RuntimeEnvironment.getApplication(), "Steth-7", MAC, 7);
        AppHost.userAllows();
        Activity wizard = toPairing();
        RecyclerView list = wizard.findViewById(R.id.recyclerview);
        stethoscope.setBluetooth(false);
        AppHost.settle(100);
        assertEquals(View.VISIBLE, wizard.findViewById(R.id.tv_bluetooth).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());
        stethoscope.setBluetooth(true);
        AppHost.settle(100);
        assertEquals(View.GONE, wizard.findViewById(R.id.tv_bluetooth).getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void missingPermissionsAreAskedAndBluetoothOffBeforeAnyScanShowsTheNotice() {
        StethoscopeStandIn stethoscope = new StethoscopeStandIn(RuntimeEnvironment.getApplication(), "Steth-7", MAC, 7);
        Activity wizard = toPairing();
        assertTrue(shadowOf(wizard).getLastRequestedPermission().requestedPermissions.length > 0);
        stethoscope.setBluetooth(false);
        AppHost.settle(100);
        assertEquals(View.VISIBLE, wizard.findViewById(R.id.tv_bluetooth).getVisibility());
        assertEquals(0, ((RecyclerView) wizard.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }
}
