package com.lr.stethoscope.Bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

/**
 * Registered for BluetoothAdapter.ACTION_STATE_CHANGED: tells the handler 0 when Bluetooth has gone
 * off and 1 when it has come on. The turning-on and turning-off steps in between send nothing.
 */
public class BleStateChangeReceiver extends BroadcastReceiver {
    private final Handler handler;

    public BleStateChangeReceiver(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        if (state == BluetoothAdapter.STATE_OFF) {
            handler.sendEmptyMessage(0);
        } else if (state == BluetoothAdapter.STATE_ON) {
            handler.sendEmptyMessage(1);
        }
    }
}
