package com.dalretra.cartrackerlite.activity;

import android.location.LocationManager;

// ShowLocation with the GPS provider: stores latg/lngg and sends them through InsertDBLocationGPSActivity
public class ShowLocationGPSActivity extends ShowLocation {

    public ShowLocationGPSActivity() {
        sProvider = LocationManager.GPS_PROVIDER;
        sLatKey = "latg";
        sLngKey = "lngg";
        cSend = InsertDBLocationGPSActivity.class;
    }
}
