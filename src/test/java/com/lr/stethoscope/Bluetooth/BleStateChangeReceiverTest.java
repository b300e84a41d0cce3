/*
 * Registers a BleStateChangeReceiver for Bluetooth state broadcasts and records the what of each
 * message it posts to a main-looper Handler. The StethoscopeStandIn's Bluetooth is switched off
 * and then on, with a hand-sent turning-on broadcast in between. The recorded list must be exactly
 * 0 then 1.
 */
package com.lr.stethoscope.Bluetooth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lr.stethoscope.host.StethoscopeStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BleStateChangeReceiverTest {

    @Test
    public void offSendsZeroOnSendsOneAndTurningSendsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        StethoscopeStandIn stethoscope = new StethoscopeStandIn(app, "STETH-01", "C0:FF:EE:00:00:01", 7);
        List<Integer> what = new ArrayList<>();
        // Messages arrive on the main looper, so nothing is recorded until idle runs below.
        app.registerReceiver(new BleStateChangeReceiver(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                what.add(msg.what);
            }
        }), new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));

        stethoscope.setBluetooth(false);
        // TURNING_ON is an in-between state and must post nothing, so the list stays at two
        // entries.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_TURNING_ON));
        stethoscope.setBluetooth(true);
        // idle delivers the queued broadcasts and then the Handler messages, in order.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(0, 1), what);
    }
}
