package com.dalretra.cartrackerlite.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.dalretra.cartrackerlite.R;

public class FirstActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.Info:
                startActivity(new Intent(this, InfoActivity.class));
                break;
            case R.id.Home:
                startActivity(new Intent(this, CheckFollowingActivity.class));
                break;
            case R.id.GFA:
                startActivity(new Intent(this, GeoFenceActivity.class));
                break;
            case R.id.Advice:
                startActivity(new Intent(this, AdviceActivity.class));
                break;
            default:
                break;
        }
        return false;
    }
}
