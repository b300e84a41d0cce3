/*
 * Stands in for the Bluetooth LE stethoscope, a device this host lacks, and for the radio between
 * it and the phone, on Robolectric's Bluetooth shadows. It turns Bluetooth on, advertises its name
 * and MAC address to scans, accepts the app's GATT connection, offers the service and
 * characteristics BleReceiver uses, answers the commands the app writes, and streams the 16-bit
 * samples of a WAV file as audio frames. Every frame is computed from those inputs, in the layout
 * DeviceViewModel.parsePacket describes. What it sends reaches the app through the main looper, as
 * the link would deliver it: after the call that caused it has returned.
 */
package com.lr.stethoscope.host;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lr.stethoscope.common.Constant;
import com.lr.stethoscope.viewModel.DeviceViewModel;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.DateTimeException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class StethoscopeStandIn {
    /** The UART-like service and characteristics BleReceiver looks for. */
    static final UUID SERVICE = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    static final UUID WRITE = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    static final UUID NOTIFY = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
    static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** Samples per audio frame: 2 + 1 + 240 = 243 bytes, one notification at an ATT MTU of 247. */
    static final int SAMPLES_PER_FRAME = 120;
    private static final LocalDateTime EPOCH = LocalDateTime.of(2000, 1, 1, 0, 0);
    private static final DateTimeFormatter FILE_NAME = DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss");

    private final Context context;
    private final String name;
    private final String macAddress;
    private final byte deviceId;
    private final Handler air = new Handler(Looper.getMainLooper());
    private final BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    private final BluetoothGattCharacteristic notifyCharacteristic = new BluetoothGattCharacteristic(NOTIFY,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
    private final BluetoothGattCharacteristic writeCharacteristic = new BluetoothGattCharacteristic(WRITE,
            BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
            BluetoothGattCharacteristic.PERMISSION_WRITE);
    private final List<byte[]> commands = new ArrayList<>();
    private BluetoothGatt gatt;
    private BluetoothGattCallback appCallback;
    private boolean notifying;
    /** The device's clock: what it was last set to, and when (elapsed realtime). Unset, it starts at 2000. */
    private LocalDateTime clockSetTo = EPOCH;
    private long clockSetAt = SystemClock.elapsedRealtime();
    private String fileName;

    public StethoscopeStandIn(Context context, String name, String macAddress, int deviceId) {
        this.context = context;
        this.name = name;
        this.macAddress = macAddress.toUpperCase();
        this.deviceId = (byte) deviceId;
        notifyCharacteristic.addDescriptor(new BluetoothGattDescriptor(CCC,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notifyCharacteristic);
        service.addCharacteristic(writeCharacteristic);
        setBluetooth(true);
        advertise();
    }

    /**
     * Turns the phone's Bluetooth on or off with the broadcast the system sends; going off drops
     * the link.
     */
    public void setBluetooth(boolean on) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter.isEnabled() == on) {
            return;
        }
        if (on) {
            adapter.enable();
        } else {
            adapter.disable();
            if (gatt != null) {
                ShadowBluetoothGatt shadowGatt = Shadow.extract(gatt);
                shadowGatt.notifyDisconnection(macAddress);
                gatt = null;
            }
        }
        context.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, on ? BluetoothAdapter.STATE_OFF : BluetoothAdapter.STATE_ON)
                .putExtra(BluetoothAdapter.EXTRA_STATE, on ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF));
    }

    /**
     * The advertisement (flags, complete local name) goes to the scans running now and to those
     * started later. The system then knows the device as an LE device and lets the app connect.
     */
    private void advertise() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(macAddress);
        ShadowBluetoothDevice shadowDevice = Shadow.extract(device);
        shadowDevice.setName(name);
        shadowDevice.setType(BluetoothDevice.DEVICE_TYPE_LE);
        shadowDevice.setGattConnectionInterceptor(this::accept);

        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        ByteBuffer advertisement = ByteBuffer.allocate(3 + 2 + nameBytes.length);
        advertisement.put(new byte[]{2, 0x01, 0x06}).put((byte) (nameBytes.length + 1)).put((byte) 0x09).put(nameBytes);
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(advertisement.array()), -60,
                SystemClock.elapsedRealtimeNanos());

        ShadowBluetoothLeScanner scanner = Shadow.extract(adapter.getBluetoothLeScanner());
        scanner.addScanResult(result);
        for (ShadowBluetoothLeScanner.ScanParams scan : scanner.getActiveScans()) {
            ScanCallback callback = scan.scanCallback();
            if (callback != null && (scan.scanFilters() == null || scan.scanFilters().isEmpty()
                    || scan.scanFilters().stream().anyMatch((ScanFilter f) -> f.matches(result)))) {
                callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }
    }

    /**
     * Called with the app's new BluetoothGatt before connectGatt returns: offers the service, puts
     * itself between the link and the app's callback, and brings the link up a moment later.
     */
    private void accept(BluetoothGatt newGatt) {
        ShadowBluetoothGatt shadowGatt = Shadow.extract(newGatt);
        shadowGatt.addDiscoverableService(service);
        shadowGatt.allowCharacteristicNotification(notifyCharacteristic);
        appCallback = shadowGatt.getGattCallback();
        shadowGatt.setGattCallback(new Link(appCallback));
        gatt = newGatt;
        notifying = false;
        air.post(() -> shadowGatt.notifyConnection(macAddress));
    }

    /** Hands the link's callbacks on to the app, seeing first what the app wrote. */
    private class Link extends BluetoothGattCallback {
        private final BluetoothGattCallback app;

        Link(BluetoothGattCallback app) {
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            if (descriptor.getUuid().equals(CCC) && descriptor.getCharacteristic() == notifyCharacteristic) {
                notifying = Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            }
            app.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            if (characteristic == writeCharacteristic) {
                onCommand(characteristic.getValue());
            }
            app.onCharacteristicWrite(g, characteristic, status);
        }
    }

    /**
     * A well-formed GET_CURRENT_STATUS or SET_DATE_TIME is answered with a status reply under the
     * same code; SET_DATE_TIME first sets the clock. Anything else goes unanswered.
     */
    private void onCommand(byte[] frame) {
        if (frame == null) {
            return;
        }
        commands.add(frame.clone());
        if (frame.length < 2 || frame.length != 2 + frame[1]) {
            return;
        }
        if (frame[0] == Constant.SET_DATE_TIME && frame[1] == Constant.SET_DATE_TIME_COMMAND_DATA_LENGTH) {
            try {
                clockSetTo = LocalDateTime.of(2000 + frame[2], frame[3], frame[4], frame[5], frame[6], frame[7]);
                clockSetAt = SystemClock.elapsedRealtime();
            } catch (DateTimeException e) {
                return;
            }
        } else if (frame[0] != Constant.GET_CURRENT_STATUS || frame[1] != Constant.GET_CURRENT_STATUS_COMMAND_DATA_LENGTH) {
            return;
        }
        send(status(frame[0]));
    }

    private LocalDateTime clock() {
        return clockSetTo.plusSeconds((SystemClock.elapsedRealtime() - clockSetAt) / 1000);
    }

    /** Device ID, MAC, clock, file name: the current recording's, or now's while none was made. */
    private byte[] status(byte code) {
        LocalDateTime now = clock();
        byte[] file = (fileName != null ? fileName : FILE_NAME.format(now)).getBytes(StandardCharsets.US_ASCII);
        ByteBuffer data = ByteBuffer.allocate(11 + file.length).order(ByteOrder.LITTLE_ENDIAN);
        data.put(deviceId);
        for (String part : macAddress.split(":")) {
            data.put((byte) Integer.parseInt(part, 16));
        }
        data.putInt((int) ChronoUnit.SECONDS.between(EPOCH, now)).put(file);
        return frame(code, data.array());
    }

    private static byte[] frame(byte code, byte[] data) {
        byte[] frame = new byte[2 + data.length];
        frame[0] = code;
        frame[1] = (byte) data.length;
        System.arraycopy(data, 0, frame, 2, data.length);
        return frame;
    }

    /** Notifies the app, through the main looper, while the link is up and notifications are on. */
    private void send(byte[] frame) {
        BluetoothGatt link = gatt;
        air.post(() -> {
            ShadowBluetoothGatt shadowGatt = Shadow.extract(link);
            if (link == gatt && notifying && shadowGatt.isConnected() && !shadowGatt.isClosed()) {
                notifyCharacteristic.setValue(frame);
                appCallback.onCharacteristicChanged(link, notifyCharacteristic, frame);
            }
        });
    }

    /**
     * Records the WAV file (16-bit PCM, mono) and streams it: a status report naming the new
     * recording by the device's clock, then the samples in audio frames, the last one marked 1.
     */
    public void stream(File wav) throws IOException {
        if (gatt == null || !notifying) {
            throw new IllegalStateException("the app has not connected and enabled notifications");
        }
        byte[] samples = readSamples(wav);
        fileName = FILE_NAME.format(clock());
        send(status(Constant.GET_CURRENT_STATUS));
        for (int from = 0; from < samples.length; from += 2 * SAMPLES_PER_FRAME) {
            int to = Math.min(samples.length, from + 2 * SAMPLES_PER_FRAME);
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            data.write(to == samples.length ? 1 : 0);
            data.write(samples, from, to - from);
            send(frame(DeviceViewModel.AUDIO_DATA, data.toByteArray()));
        }
    }

    /** The data chunk of a 16-bit mono PCM WAV file, as little-endian bytes. */
    static byte[] readSamples(File wav) throws IOException {
        ByteBuffer in = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        if (in.remaining() < 12 || in.getInt(0) != 0x46464952 || in.getInt(8) != 0x45564157) {
            throw new IOException(wav + " is not a RIFF/WAVE file");
        }
        boolean pcm16Mono = false;
        for (int at = 12; at + 8 <= in.limit(); ) {
            int id = in.getInt(at);
            int size = in.getInt(at + 4);
            if (id == 0x20746d66) { // "fmt "
                pcm16Mono = in.getShort(at + 8) == 1 && in.getShort(at + 10) == 1 && in.getShort(at + 22) == 16;
            } else if (id == 0x61746164) { // "data"
                if (!pcm16Mono) {
                    throw new IOException(wav + " is not 16-bit mono PCM");
                }
                if (size < 2 || at + 8 + size > in.limit()) {
                    throw new IOException(wav + " has no samples or a cut data chunk");
                }
                return Arrays.copyOfRange(in.array(), at + 8, at + 8 + (size & ~1));
            }
            at += 8 + size + (size & 1);
        }
        throw new IOException(wav + " has no data chunk");
    }

    /** The command frames the app has written, in order. */
    public List<byte[]> getCommands() {
        return commands;
    }
}
