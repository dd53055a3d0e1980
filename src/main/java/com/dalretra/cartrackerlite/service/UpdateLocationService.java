package com.dalretra.cartrackerlite.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dalretra.cartrackerlite.activity.ShowLocationGPSActivity;

// Started by MyReceiver at boot: has the phone's GPS position taken and sent
public class UpdateLocationService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent intent2 = new Intent(this, ShowLocationGPSActivity.class);
        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent2);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
