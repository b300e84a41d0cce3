/*
 * Wraps the Android Bluetooth LE stack for one peripheral. It checks location permission and
 * adapter state, and runs a low-latency scan whose results go to the caller's ScanCallback. It
 * then opens a GATT connection whose progress reaches the caller's BluetoothGattCallback, and
 * exchanges data through one service that has a notify characteristic and a write characteristic.
 * The connection opened by connectDeviceDirect is kept in bluetoothGatt: sendCommand writes
 * through it and disconnectDevice closes it. enableNotify acts on whatever BluetoothGatt is passed
 * in, not on the stored one. Most methods report their outcome as one of the int codes declared at
 * the top rather than by throwing.
 */
package com.lr.stethoscope.Bluetooth;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Timer;
import java.util.UUID;

public class BleReceiver {
    /**
     * Result codes shared by checkBluetooth, startScanDevice, connectDeviceDirect, enableNotify
     * and sendCommand; each value is distinct, so a single switch can decode the answer of any of
     * them.
     */
    public static final int BLUETOOTH_DEVICE_OFF = 1;
    public static final int BLUETOOTH_DEVICE_ON = 2;
    public static final int BLUETOOTH_UNSUPPORT = 3;
    public static final int RESULT_OK = 5;
    public static final int ILLEGAL_MACADDRESS = 6;
    public static final int SERVICE_NOT_OFFERED = 7;
    public static final int CHARACTERISTIC_NOT_OFFERED = 8;
    public static final int BLUETOOTH_GATT_NULL = 9;
    /**
     * Request code passed to ActivityCompat.requestPermissions, so the activity's
     * onRequestPermissionsResult can tell this request apart from others.
     */
    public static final int LOCALTION_REQUEST_CODE = 1000;
    /**
     * enableNotify and sendCommand look this service up on the connected GATT and return
     * SERVICE_NOT_OFFERED when the peer lacks it; the field is public and non-final, so a caller
     * can change it before those calls.
     */
    public UUID SERVICE_UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    public UUID NOTIFY_CHARACTERISTIC_UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
    /**
     * Descriptor on the notify characteristic that enableNotify writes ENABLE_NOTIFICATION_VALUE
     * into.
     */
    public UUID DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public UUID WIRTE_CHARACTERISTIC_UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    /**
     * Set by connectDeviceDirect and cleared by disconnectDevice; sendCommand returns
     * BLUETOOTH_GATT_NULL while it is null.
     */
    private BluetoothGatt bluetoothGatt;
    private final BluetoothGattCallback mGattCallback;
    private final Context context;
    private ScanCallback scanCallback;
    private Timer scanTimer = null;
    /**
     * Stays null until startScanDevice passes its adapter checks, so stopScanDevice before that
     * does nothing.
     */
    private BluetoothLeScanner mScanner = null;
    /**
     * Low-latency mode favours fast discovery over battery use, and every startScan call uses it.
     */
    private ScanSettings settings = new ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
    private ArrayList<ScanFilter> filter = new ArrayList<>();

    /**
     * The callbacks are stored, not registered: scanCallback goes to each startScan and stopScan,
     * and mGattCallback to each connectGatt. A scan can only be stopped with the same callback
     * instance that started it.
     */
    public BleReceiver(Context context, ScanCallback mScanCallback, BluetoothGattCallback mGattCallback) {
        this.scanCallback = mScanCallback;
        this.mGattCallback = mGattCallback;
        this.context = context;
    }

    /**
     * Checks the same permission that requestLocationPermission asks for: fine location from Q,
     * coarse from M to P. Before M there are no runtime grants, so the method returns true.
     */
    public boolean checkLocationPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The answer arrives asynchronously in the activity's permission callback with
     * LOCALTION_REQUEST_CODE; below M nothing is requested.
     */
    public void requestLocationPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ActivityCompat.requestPermissions(
                    activity, new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION
                    }, LOCALTION_REQUEST_CODE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(
                    activity, new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    }, LOCALTION_REQUEST_CODE);
        }
    }

    public int checkBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A null adapter means the device has no Bluetooth, so this is tested before isEnabled is
        // called on it.
        if (adapter == null) {
            return BLUETOOTH_UNSUPPORT;
        } else if (adapter.isEnabled()) {
            return BLUETOOTH_DEVICE_ON;
        } else {
            return BLUETOOTH_DEVICE_OFF;
        }
    }

    /**
     * Does nothing without an adapter. enable and disable only start the change, so checkBluetooth
     * called right after may still report the old state.
     */
    public void turnOnBluetooth(boolean isOn) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            if (isOn) {
                adapter.enable();
            } else {
                adapter.disable();
            }
        }
    }

    public int startScanDevice() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return BLUETOOTH_UNSUPPORT;
        } else if (!adapter.isEnabled()) {
            return BLUETOOTH_DEVICE_OFF;
        } else {
            // The scanner is fetched again on each start, because the adapter only provides one
            // while it is switched on.
            mScanner = adapter.getBluetoothLeScanner();
            scanLeDevice(true);
            return RESULT_OK;
        }
    }

    public void stopScanDevice() {
        scanLeDevice(false);
    }

    private void scanLeDevice(final boolean enable) {
        if (mScanner == null) {
            return;
        }
        if (enable) {
            // Stopping first keeps a repeated startScanDevice from registering the same callback
            // twice, which the scanner would report as a scan already started.
            mScanner.stopScan(scanCallback);
            // A null filter list means every advertising device is reported to scanCallback.
            mScanner.startScan(null, settings, scanCallback);
        } else {
            mScanner.stopScan(scanCallback);
        }
    }

    /**
     * Asks the system BluetoothManager whether a GATT link to this address is currently connected.
     * The address is upper-cased because getRemoteDevice only accepts uppercase hex:
     * "aa:bb:cc:dd:ee:ff" becomes "AA:BB:CC:DD:EE:FF".
     */
    public boolean isConnectDevice(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return false;
        }
        BluetoothDevice device = adapter.getRemoteDevice(address.toUpperCase());
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager.getConnectionState(device, BluetoothProfile.GATT) == BluetoothProfile.STATE_CONNECTED;
    }

    /**
     * Returns RESULT_OK once a connection attempt is under way; a device of unknown type, not seen
     * by a scan since Bluetooth started, is reached over LE. Connection progress arrives later
     * through mGattCallback.
     */
    public int connectDeviceDirect(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return BLUETOOTH_UNSUPPORT;
        }
        if (!adapter.isEnabled()) {
            return BLUETOOTH_DEVICE_OFF;
        }
        // getRemoteDevice throws IllegalArgumentException for a malformed address, and that
        // exception is turned into ILLEGAL_MACADDRESS.
        try {
            BluetoothDevice device = adapter.getRemoteDevice(address.toUpperCase());
            if (device.getType() != BluetoothDevice.DEVICE_TYPE_UNKNOWN) {
                // autoConnect is false, so one direct connection attempt is made instead of
                // waiting in the background for the device to appear.
                bluetoothGatt = device.connectGatt(context, false, mGattCallback);
            } else {
                bluetoothGatt = device.connectGatt(context, false, mGattCallback, BluetoothDevice.TRANSPORT_LE);
            }
        } catch (IllegalArgumentException e) {
            return ILLEGAL_MACADDRESS;
        }
        return RESULT_OK;
    }

    /**
     * close releases the client as well as dropping the link, so the handle cannot be reused.
     * Clearing the field makes sendCommand return BLUETOOTH_GATT_NULL until the next connect.
     */
    public void disconnectDevice() {
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
        }
        bluetoothGatt = null;
    }

    /**
     * Needs services already discovered on btGatt; otherwise getService returns null and
     * SERVICE_NOT_OFFERED comes back. Notifications are turned on in two steps: locally with
     * setCharacteristicNotification, and on the peer by writing the descriptor.
     */
    public int enableNotify(BluetoothGatt btGatt) {
        BluetoothGattService service = btGatt.getService(SERVICE_UUID);
        if (service == null) {
            return SERVICE_NOT_OFFERED;
        }
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(NOTIFY_CHARACTERISTIC_UUID);
        if (characteristic == null) {
            return CHARACTERISTIC_NOT_OFFERED;
        }
        btGatt.setCharacteristicNotification(characteristic, true);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(DESCRIPTOR_UUID);
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);

        // Blocks the calling thread for 200 ms before the descriptor write. An interrupt is only
        // printed, and the write still goes ahead.
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // RESULT_OK only means the write was requested; the peer's answer comes back through
        // onDescriptorWrite of the GATT callback.
        btGatt.writeDescriptor(descriptor);
        return RESULT_OK;
    }

    /**
     * Writes command to the write characteristic over the connection stored by
     * connectDeviceDirect. The bytes are set on the characteristic object and then queued.
     */
    public int sendCommand(byte[] command) {
        if (bluetoothGatt == null) {
            return BLUETOOTH_GATT_NULL;
        }
        BluetoothGattService service = bluetoothGatt.getService(SERVICE_UUID);
        if (service == null) {
            return SERVICE_NOT_OFFERED;
        }
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(WIRTE_CHARACTERISTIC_UUID);
        if (characteristic == null) {
            return CHARACTERISTIC_NOT_OFFERED;
        }
        characteristic.setValue(command);
        // RESULT_OK only means the write was handed to the stack; completion is reported through
        // onCharacteristicWrite of mGattCallback.
        bluetoothGatt.writeCharacteristic(characteristic);
        return RESULT_OK;
    }

}
