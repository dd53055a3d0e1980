package com.dalretra.cartrackerlite.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.dalretra.cartrackerlite.R;

// Takes the phone's network position, stores it and hands on to the activity that sends it
public class ShowLocation extends AppCompatActivity implements LocationListener {

    private static final String MY_PREFERENCES = "MyPref";

    // ShowLocationGPSActivity sets these to the GPS provider, its keys and its sender
    String sProvider = LocationManager.NETWORK_PROVIDER;
    String sLatKey = "latn";
    String sLngKey = "lngn";
    Class<?> cSend = InsertDBLocationNetActivity.class;

    LocationManager locationManager;
    TextView tvPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showlocation);

        tvPosition = (TextView) findViewById(R.id.Position);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        locationManager.requestLocationUpdates(sProvider, 0, 0, this);
    }

    @Override
    public void onLocationChanged(Location location) {
        locationManager.removeUpdates(this);

        String sLat = String.valueOf(location.getLatitude());
        String sLng = String.valueOf(location.getLongitude());
        SharedPreferences prefs = getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(sLatKey, sLat);
        editor.putString(sLngKey, sLng);
        editor.apply();
        tvPosition.setText(sLat + ", " + sLng);

        Intent intent = new Intent(this, cSend);
        startActivity(intent);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
