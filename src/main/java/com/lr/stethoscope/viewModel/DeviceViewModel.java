package com.lr.stethoscope.viewModel;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Handler;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lr.stethoscope.Bluetooth.BleReceiver;
import com.lr.stethoscope.Repository.DeviceRepository;
import com.lr.stethoscope.common.Constant;
import com.lr.stethoscope.model.DataSet;
import com.lr.stethoscope.model.Device;
import com.lr.stethoscope.model.ReplyPacket;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.inject.Inject;

/**
 * The stethoscopes: the stored ones (Room) and the ones a BLE scan finds, the device in hand, and
 * the link to one stethoscope through BleReceiver. GATT callbacks arrive on a binder thread, so
 * what they change is posted.
 */
public class DeviceViewModel extends AndroidViewModel {
    /**
     * Code of the frames that carry streamed sound; replies echo their command's code instead.
     */
    public static final byte AUDIO_DATA = (byte) 0x80;

    private MutableLiveData<List<Device>> _devices = new MutableLiveData<>();
    /**
     * The stored devices after getDevices(); the devices found while a scan runs, until
     * stopScanDevices().
     */
    public LiveData<List<Device>> devices = _devices;

    private MutableLiveData<Device> _device = new MutableLiveData<>();

    private MutableLiveData<Boolean> _isConnect = new MutableLiveData<>(false);
    public LiveData<Boolean> isConnect = _isConnect;

    private DeviceRepository deviceRepository;
    private BleReceiver bleReceiver;
    private Disposable storedSubscription;
    private List<Device> storedDevices;
    private List<Device> foundDevices = new ArrayList<>();
    private boolean isScanning = false;
    private Handler handler;
    private volatile ReplyPacket replyPacket;
    private volatile String connectedMac;
    /**
     * Commands wait here for the previous write to complete: GATT takes one write at a time.
     */
    private final Queue<byte[]> commands = new ConcurrentLinkedQueue<>();

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            addFoundDevice(result);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult result : results) {
                addFoundDevice(result);
            }
        }
    };

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                connectedMac = gatt.getDevice().getAddress();
                _isConnect.postValue(true);
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                connectedMac = null;
                _isConnect.postValue(false);
                bleReceiver.disconnectDevice();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                bleReceiver.enableNotify(gatt);
            }
        }

        /**
         * Notifications are on once the descriptor is written: the device's commands go out.
         */
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS || !descriptor.getUuid().equals(bleReceiver.DESCRIPTOR_UUID)) {
                return;
            }
            commands.clear();
            commands.add(new byte[]{Constant.GET_CURRENT_STATUS, Constant.GET_CURRENT_STATUS_COMMAND_DATA_LENGTH});
            Calendar now = Calendar.getInstance();
            commands.add(new byte[]{Constant.SET_DATE_TIME, Constant.SET_DATE_TIME_COMMAND_DATA_LENGTH,
                    (byte) (now.get(Calendar.YEAR) - 2000), (byte) (now.get(Calendar.MONTH) + 1),
                    (byte) now.get(Calendar.DAY_OF_MONTH), (byte) now.get(Calendar.HOUR_OF_DAY),
                    (byte) now.get(Calendar.MINUTE), (byte) now.get(Calendar.SECOND)});
            sendNextCommand();
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            sendNextCommand();
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            parsePacket(characteristic.getValue());
        }
    };

    @Inject
    public DeviceViewModel(Application application, DeviceRepository deviceRepository) {
        super(application);
        this.deviceRepository = deviceRepository;
        this.bleReceiver = new BleReceiver(application, scanCallback, gattCallback);
    }

    /**
     * Subscribes to the stored devices, replacing an earlier subscription; devices shows them from
     * now on, and again after each change to the table.
     */
    public void getDevices() {
        isScanning = false;
        if (storedSubscription != null) {
            storedSubscription.dispose();
        }
        storedSubscription = deviceRepository.getDevices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    storedDevices = list;
                    if (!isScanning) {
                        _devices.setValue(list);
                    }
                });
    }

    /**
     * Starts from an empty list, so devices found by an earlier scan don't linger.
     */
    public void startScanDevices() {
        isScanning = true;
        foundDevices = new ArrayList<>();
        _devices.postValue(foundDevices);
        bleReceiver.startScanDevice();
    }

    public void stopScanDevices() {
        bleReceiver.stopScanDevice();
        isScanning = false;
        if (storedDevices != null) {
            _devices.postValue(storedDevices);
        }
    }

    /**
     * A device advertises again and again while the scan runs: it is listed once, by MAC address.
     * The name comes from the advertisement, or from what the system knows of the device.
     */
    private void addFoundDevice(ScanResult result) {
        if (!isScanning) {
            return;
        }
        String mac = result.getDevice().getAddress();
        for (Device device : foundDevices) {
            if (device.getMacAddress().equals(mac)) {
                return;
            }
        }
        String name = result.getScanRecord() != null ? result.getScanRecord().getDeviceName() : null;
        foundDevices.add(new Device(name != null ? name : result.getDevice().getName(), mac));
        _devices.postValue(foundDevices);
    }

    public LiveData<Device> getDevice() {
        return _device;
    }

    /**
     * setValue, not postValue: callers read the device back right after setting it.
     */
    public void setDevice(Device device) {
        _device.setValue(device);
    }

    public void insertDevice(Device device) {
        deviceRepository.insertDevice(device);
    }

    public void deleteDevice(Device device) {
        deviceRepository.deleteDevice(device);
    }

    /**
     * Keeps a live link to the same device; any other link is closed before the new one is
     * made. isConnect turns true when the GATT connection is up.
     */
    public void connectDevice(String macAddress) {
        if (macAddress.equalsIgnoreCase(connectedMac)) {
            return;
        }
        bleReceiver.disconnectDevice();
        connectedMac = null;
        _isConnect.postValue(false);
        bleReceiver.connectDeviceDirect(macAddress);
    }

    /**
     * Each DataSet the stethoscope streams goes to this handler as msg.obj.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * The last reply or status report; its file name names the recording being streamed.
     */
    public ReplyPacket getReplyPacket() {
        return replyPacket;
    }

    private void sendNextCommand() {
        byte[] command = commands.poll();
        if (command != null) {
            bleReceiver.sendCommand(command);
        }
    }

    /*
     * Frames on the notify characteristic. Every frame is
     *   [0] code, [1] data length n (unsigned), [2 .. 2+n) data
     * and is at most 243 bytes, one notification at an ATT MTU of 247. By code:
     * - GET_CURRENT_STATUS, SET_DATE_TIME: the reply to that command. The stethoscope also sends a
     *   GET_CURRENT_STATUS report unasked when it starts streaming a recording. Data:
     *   [0] device ID, [1..6] MAC address (first byte first), [7..10] the device's clock in
     *   seconds since 2000-01-01 00:00 (little-endian; its local time, as SET_DATE_TIME set it),
     *   [11..n) the current recording's file name (ASCII).
     * - AUDIO_DATA: streamed sound. Data: [0] status (1 = last packet of the transfer), [1..n)
     *   16-bit little-endian samples.
     * The app's commands use the same frame, with Constant's codes and data lengths:
     * GET_CURRENT_STATUS has no data; SET_DATE_TIME's six bytes are year - 2000, month (1-12),
     * day, hour, minute, second of the phone's date and time.
     * Frames too short for their length, and codes not listed, are dropped.
     */
    private void parsePacket(byte[] frame) {
        if (frame == null || frame.length < 2 || frame.length < 2 + (frame[1] & 0xff)) {
            return;
        }
        byte[] data = Arrays.copyOfRange(frame, 2, 2 + (frame[1] & 0xff));
        if (frame[0] == AUDIO_DATA && data.length >= 1) {
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(0, new DataSet(data[0], Arrays.copyOfRange(data, 1, data.length))));
            }
        } else if ((frame[0] == Constant.GET_CURRENT_STATUS || frame[0] == Constant.SET_DATE_TIME) && data.length >= 11) {
            StringBuilder mac = new StringBuilder();
            for (int i = 1; i <= 6; i++) {
                mac.append(String.format("%02X", data[i])).append(i < 6 ? ":" : "");
            }
            int time = (data[7] & 0xff) | (data[8] & 0xff) << 8 | (data[9] & 0xff) << 16 | (data[10] & 0xff) << 24;
            String fileName = new String(data, 11, data.length - 11, StandardCharsets.US_ASCII);
            replyPacket = new ReplyPacket(frame[0], frame[1], data[0], mac.toString(), time, fileName);
        }
    }

    @Override
    protected void onCleared() {
        bleReceiver.stopScanDevice();
        bleReceiver.disconnectDevice();
        if (storedSubscription != null) {
            storedSubscription.dispose();
        }
        super.onCleared();
    }
}
