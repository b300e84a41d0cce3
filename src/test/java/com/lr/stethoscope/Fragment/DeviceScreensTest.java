/*
 * Drives the device screens of StethoscopeActivity under Robolectric: adding a device by pairing,
 * the information screen with rename and remove, and the select screen that switches the current
 * device. The static helpers form a chain the tests follow. store writes Device entries through
 * DeviceViewModel and waits for its list to reach the expected size, rows waits until the screen's
 * RecyclerView has bound that many rows, and row reads one bound row's view. Tests then tap rows
 * and buttons, let the app settle through AppHost, and check the current screen fragment, its
 * texts and the values MyApplication reports.
 */
package com.lr.stethoscope.Fragment;

import static com.lr.stethoscope.Activity.ShellTest.backArrow;
import static com.lr.stethoscope.Activity.ShellTest.drawer;
import static com.lr.stethoscope.Activity.ShellTest.frames;
import static com.lr.stethoscope.Activity.ShellTest.headerName;
import static com.lr.stethoscope.Activity.ShellTest.launch;
import static com.lr.stethoscope.Activity.ShellTest.tapNavigation;
import static com.lr.stethoscope.Activity.WizardTest.title;
import static com.lr.stethoscope.AppHost.screen;
import static com.lr.stethoscope.Fragment.LocationSubjectFilterTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lr.stethoscope.Activity.StethoscopeActivity;
import com.lr.stethoscope.AppHost;
import com.lr.stethoscope.MyApplication;
import com.lr.stethoscope.R;
import com.lr.stethoscope.host.StethoscopeStandIn;
import com.lr.stethoscope.model.Device;
import com.lr.stethoscope.viewModel.DeviceViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Paired (in the main screen), the device list, device information and select. */
@RunWith(RobolectricTestRunner.class)
public class DeviceScreensTest {
    /**
     * The device named "Steth-7" in the tests; OTHER_MAC is a second device, so lists hold two
     * rows and the current device can switch between them.
     */
    private static final String MAC = "00:11:22:33:44:55";
    private static final String OTHER_MAC = "66:77:88:99:AA:BB";

    /** Stores the devices through the app's own view model and waits until Room lists them. */
    static DeviceViewModel store(StethoscopeActivity main, Device... devices) {
        // Keyed on the activity, so each call with the same activity yields one shared instance;
        // the tests later read its devices and isConnect from it.
        DeviceViewModel viewModel = new ViewModelProvider(main).get(DeviceViewModel.class);
        for (Device device : devices) {
            viewModel.insertDevice(device);
        }
        // The count covers every listed device, so this only passes when the table started empty
        // and each insert added exactly one row.
        assertTrue(AppHost.settleUntil(() -> viewModel.devices.getValue().size() == devices.length, 5000));
        return viewModel;
    }

    /** The screen's list, once it shows the given number of rows. */
    static RecyclerView rows(StethoscopeActivity main, int count) {
        RecyclerView list = screen(main).getView().findViewById(R.id.recyclerview);
        // Waits for the item count and also for a bound holder at the last position, so row()
        // cannot meet a null holder before layout; for rows(main, 2) position 1 must be bound,
        // while count 0 only needs an empty adapter.
        assertTrue(AppHost.settleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && (count == 0 || list.findViewHolderForAdapterPosition(count - 1) != null), 5000));
        return list;
    }

    static View row(RecyclerView list, int position) {
        // Throws NullPointerException if the position has no bound holder, so use it on a list
        // from rows with a count above the position.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void deviceListAddsByPairingAndATapOpensInformation() {
        // Only the construction matters here, as the instance is not kept; the pairing screen
        // later lists it and the information screen shows its name.
        new StethoscopeStandIn(RuntimeEnvironment.getApplication(), "Steth-7", MAC, 7);
        AppHost.userAllows();
        // Other is launched as the current device, so the paired Steth-7 arrives as a new second
        // row.
        StethoscopeActivity main = launch("Other", OTHER_MAC);
        store(main, new Device("Other", OTHER_MAC));
        drawer(main, R.id.stethoscope);
        assertEquals("Other", ((TextView) row(rows(main, 1), 0).findViewById(R.id.tv_device)).getText().toString());

        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.add, 0);
        AppHost.settle(200);
        assertTrue(screen(main) instanceof PairingFragment);
        // Picking the single listed device leads to PairedFragment, whose OK button returns to the
        // device list.
        row(rows(main, 1), 0).performClick();
        assertTrue(AppHost.settleUntil(() -> screen(main) instanceof PairedFragment, 5000));
        screen(main).getView().findViewById(R.id.btn_ok).performClick();
        AppHost.settle(200);
        assertTrue(screen(main) instanceof StethoscopeDeviceFragment);
        // Pairing added a row; the new device sits at position 1, which the next tap opens.
        RecyclerView list = rows(main, 2);

        row(list, 1).performClick();
        AppHost.settle(200);
        assertTrue(screen(main) instanceof InformationFragment);
        assertEquals("Steth-7", text(main, R.id.tv_device_name));
    }

    @Test
    public void informationShowsTheDeviceAndRenamesIt() {
        // Steth-7 is the current device, and its stored copy carries a firmware version so the
        // information screen has a value to show.
        StethoscopeActivity main = launch("Steth-7", MAC);
        Device stored = new Device("Steth-7", MAC);
        stored.setFirmwareVersion("1.0.2");
        DeviceViewModel devices = store(main, stored);
        drawer(main, R.id.stethoscope);
        row(rows(main, 1), 0).performClick();
        AppHost.settle(200);
        assertEquals("Information", title(main));
        assertTrue(backArrow(main));
        assertEquals("Steth-7", text(main, R.id.tv_device_name));
        assertEquals(MAC, text(main, R.id.tv_device_mac));
        assertEquals("1.0.2", text(main, R.id.tv_device_firmware));

        // The name opens a rename dialog whose counter is length over 20: "Steth-7" gives 7/20 and
        // "Bed 3" gives 5/20, updated as the text changes.
        screen(main).getView().findViewById(R.id.tv_device_name).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView counter = dialog.findViewById(R.id.tv_length);
        assertEquals("7/20", counter.getText().toString());
        ((EditText) dialog.findViewById(R.id.et_name)).setText("Bed 3");
        assertEquals("5/20", counter.getText().toString());
        // Cancelling closes the dialog and leaves the shown name unchanged.
        dialog.findViewById(R.id.btn_negative).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Steth-7", text(main, R.id.tv_device_name));

        screen(main).getView().findViewById(R.id.btn_next).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("Bed 3");
        // Captured by reference; the wait below compares identity, since the update delivers a new
        // list object.
        List<Device> before = devices.devices.getValue();
        dialog.findViewById(R.id.btn_positive).performClick();
        assertTrue(AppHost.settleUntil(() -> devices.devices.getValue() != before, 5000));
        assertEquals("Bed 3", devices.devices.getValue().get(0).getName());
        assertEquals("Bed 3", text(main, R.id.tv_device_name));
        // The renamed device is the launched current one, and the name kept by MyApplication and
        // the drawer header both follow.
        assertEquals("Bed 3", new MyApplication().getDeviceName());
        assertEquals("Bed 3", headerName(main));
    }

    @Test
    public void removeAsksDeletesAndClearsTheSavedDeviceOnlyWhenItIsTheCurrentOne() {
        StethoscopeActivity main = launch("Steth-7", MAC);
        store(main, new Device("Steth-7", MAC), new Device("Other", OTHER_MAC));
        drawer(main, R.id.stethoscope);
        // left counts the rows that remain after each pass. Pass left=1 removes row 1 (Other, not
        // current), so the saved MAC and header stay Steth-7's; pass left=0 removes row 0
        // (Steth-7, current), after which the MAC is "" and the header reads "No device".
        for (int left = 1; left >= 0; left--) {
            row(rows(main, left + 1), left).performClick();
            AppHost.settle(200);
            screen(main).getView().findViewById(R.id.btn_remove).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppHost.settle(200);
            assertTrue(screen(main) instanceof StethoscopeDeviceFragment);
            // Waits for the list to shrink to left rows before the saved values are checked.
            rows(main, left);
            assertEquals(left == 1 ? MAC : "", new MyApplication().getMacAddress());
            assertEquals(left == 1 ? "Steth-7" : "No device", headerName(main));
        }
    }

    @Test
    public void selectChecksTheCurrentDeviceAndATapConnectsToAnother() {
        new StethoscopeStandIn(RuntimeEnvironment.getApplication(), "Steth-7", MAC, 7);
        AppHost.userAllows();
        // Insert order puts Other at row 0 and Steth-7 at row 1; with Other current, only row 0
        // starts checked.
        StethoscopeActivity main = launch("Other", OTHER_MAC);
        DeviceViewModel devices = store(main, new Device("Other", OTHER_MAC), new Device("Steth-7", MAC));
        tapNavigation(main);
        frames(main, 500);
        main.findViewById(R.id.btn_next).performClick();
        AppHost.settle(200);
        assertTrue(screen(main) instanceof StethoscopeSelectFragment);
        RecyclerView list = rows(main, 2);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.img_check).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.img_check).getVisibility());

        row(list, 1).performClick();
        // Tapping Steth-7 connects to it; once isConnect is true, the saved MAC and name are
        // Steth-7's and the check mark moves to row 1.
        assertTrue(AppHost.settleUntil(() -> devices.isConnect.getValue(), 5000));
        assertEquals(MAC, new MyApplication().getMacAddress());
        assertEquals("Steth-7", new MyApplication().getDeviceName());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.img_check).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.img_check).getVisibility());

        // On the heart sound screen the title is the connected device's name and the connect icon
        // is shown and enabled.
        drawer(main, R.id.heart_sound);
        assertEquals("Steth-7", title(main));
        View icon = main.findViewById(R.id.img_connect);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertTrue(icon.isEnabled());
    }
}
