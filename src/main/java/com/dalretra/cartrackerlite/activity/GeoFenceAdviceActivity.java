package com.dalretra.cartrackerlite.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dalretra.cartrackerlite.R;

public class GeoFenceAdviceActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geofenceadvice);
    }
}
