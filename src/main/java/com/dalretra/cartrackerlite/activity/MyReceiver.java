/*
 * Starts UpdateLocationService for every intent delivered to this receiver, whatever its action;
 * the received intent is not inspected.
 */
package com.dalretra.cartrackerlite.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalretra.cartrackerlite.service.UpdateLocationService;

public class MyReceiver extends BroadcastReceiver {
    public MyReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        Intent intent2 = new Intent(context, UpdateLocationService.class);
        context.startService(intent2);

    }
}
