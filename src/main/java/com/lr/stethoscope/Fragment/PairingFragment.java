/*
 * Scans for Bluetooth devices and lists them, and tracks whether Bluetooth is on. Scan results
 * flow from DeviceViewModel.devices into the list adapter. A broadcast receiver is registered in
 * onCreateView, unregistered in onDestroyView and given the handler. The handler's messages switch
 * between the list (1, which also starts a scan) and the Bluetooth-off notice (0, which clears the
 * list and stops the loading animation). A scan starts only when checkPermissions and checkGPS
 * both pass: on resume, on a 1 message, or from the permission callback once fine location is
 * granted.
 */
package com.lr.stethoscope.Fragment;

import android.Manifest;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lr.stethoscope.Adapter.BluetoothAdapter;
import com.lr.stethoscope.Bluetooth.BleStateChangeReceiver;
import com.lr.stethoscope.Lifecycle.FragmentLifecycle;
import com.lr.stethoscope.MyApplication;
import com.lr.stethoscope.R;
import com.lr.stethoscope.viewModel.DeviceViewModel;

import java.util.Map;

import javax.inject.Inject;

public class PairingFragment extends Hilt_PairingFragment {

    @Inject DividerItemDecoration itemDecoration;
    @Inject MyApplication myApplication;

    private DeviceViewModel deviceViewModel;
    /**
     * Fully qualified because the list adapter below has the same simple name, BluetoothAdapter.
     */
    private android.bluetooth.BluetoothAdapter mBluetoothAdapter;
    private BluetoothAdapter bluetoothAdapter;
    private BleStateChangeReceiver bleStateChangeReceiver;
    /**
     * Set once the permission request has been launched, so a refused permission is not asked
     * again on every resume.
     */
    private boolean permissionsAsked;

    /**
     * Uses the looper of the thread that constructs the fragment, and handleMessage changes views,
     * so that thread must be the main thread.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            binding.recyclerview.setVisibility(msg.what == 0 ? View.GONE : View.VISIBLE);
            binding.tvBluetooth.setVisibility(msg.what == 0 ? View.VISIBLE : View.GONE);
            // Visibility tests only for 0, but the branch here tests for exactly 1: a message with
            // what 2 shows the list yet still clears it and stops the animation.
            if (msg.what == 1) {
                startScan();
            } else {
                bluetoothAdapter.clearData();
                binding.imgLoading.clearAnimation();
            }
        }
    };

    //location, storage and audio permissions request
    private ActivityResultLauncher<String[]> mPermissionResult = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
        @Override
        public void onActivityResult(Map<String, Boolean> result) {
            // Only the fine location answer gates scanning; the storage and audio answers in the
            // same map are ignored, and a denial leaves scanning off until startScan runs again.
            if (result.containsKey(Manifest.permission.ACCESS_FINE_LOCATION)) {
                if (result.get(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    if (checkGPS()) {
                        deviceViewModel.startScanDevices();
                        binding.imgLoading.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.anim_loading));
                    }
                }
            }
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        deviceViewModel = viewModelProvider.get(DeviceViewModel.class);
        // The list adapter must exist before the devices observer below can deliver data to it.
        bluetoothAdapter = new BluetoothAdapter(this, getActivity());
        binding.recyclerview.setAdapter(bluetoothAdapter);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider));
        binding.recyclerview.addItemDecoration(itemDecoration);

        // Each emitted device list goes to addItem, and the observer follows the view lifecycle,
        // so it stops when the view is destroyed.
        deviceViewModel.devices.observe(getViewLifecycleOwner(), devices -> bluetoothAdapter.addItem(devices));

        getViewLifecycleOwner().getLifecycle().addObserver(new FragmentLifecycle(getActivity(), getString(R.string.pairing_stethoscope), myApplication.isWizardDone(), false));

        //bluetooth状态监听
        bleStateChangeReceiver = new BleStateChangeReceiver(handler);
        // The receiver is registered on the activity, so it must be unregistered in onDestroyView
        // or it would outlive the views it changes.
        IntentFilter filter = new IntentFilter(android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED);
        getActivity().registerReceiver(bleStateChangeReceiver, filter);

        //蓝牙是否打开
        BluetoothManager bluetoothManager = (BluetoothManager) getActivity().getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager != null) {
            mBluetoothAdapter = bluetoothManager.getAdapter();
        }
        // Only the off state is applied here; when Bluetooth is on, the layout keeps its default
        // visibility and scanning is left to onResume.
        if (!mBluetoothAdapter.isEnabled()) {
            binding.recyclerview.setVisibility(View.GONE);
            binding.tvBluetooth.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        //蓝牙是否打开
        if (mBluetoothAdapter.isEnabled()) {
            startScan();
        }
    }

    private void startScan() {
        // When a permission is missing, checkPermissions has already launched the request, and its
        // callback starts the scan if fine location is granted.
        if (!checkPermissions()) {
            return;
        }
        if (checkGPS()) {
            deviceViewModel.startScanDevices();
            binding.imgLoading.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.anim_loading));
        }
    }

    @Override
    public void onDestroyView() {
        binding.imgLoading.clearAnimation();
        // Pairs with registerReceiver in onCreateView; the animation is cleared first because the
        // view is about to be dropped.
        getActivity().unregisterReceiver(bleStateChangeReceiver);
        super.onDestroyView();
    }

    private boolean checkPermissions() {
        boolean res = true;
        // Below API 23 permissions are granted at install time, so res stays true there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The result depends on fine location only; storage and audio are requested with it
            // but never block scanning.
            if (getContext().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                res = false;
            }
            // If any of the three is missing, all three are requested at once, once per screen:
            // the dialog pauses the screen, and a resume after a refusal must not ask again. The
            // launcher answers asynchronously, so res reflects the state from before the dialog.
            if (!permissionsAsked && (getContext().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                    getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    getContext().checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)) {
                permissionsAsked = true;
                mPermissionResult.launch(new String[] {
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO
                });
            }
        }
        return res;
    }
}
