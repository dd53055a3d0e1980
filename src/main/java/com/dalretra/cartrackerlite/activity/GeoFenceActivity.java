/*
 * Holds one switch and the shared options menu. Turning the switch on opens
 * GeoFenceAdviceActivity, and turning it off does nothing. The menu starts the info, home check,
 * geofence or advice screen, each pushed on top of this one.
 */
package com.dalretra.cartrackerlite.activity;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.dalretra.cartrackerlite.R;

public class GeoFenceActivity extends AppCompatActivity {

    private static final String MY_PREFERENCES = "MyPref";

    private static final String TEXT_DATA_KEY = "GFA";

    Switch sSwitchGeoFenceAlarm;

    String sGFA;

    private PendingIntent pendingIntent;

    /**
     * With this annotation, lint treats callers of onCreate as needing API level 19 (KitKat) or
     * later.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geofence);

        // Must come after setContentView; before the layout is inflated, findViewById has no view
        // to return for the listener.
        sSwitchGeoFenceAlarm = (Switch) findViewById(R.id.SwitchGeoFenceAlarm);

        // Turning the switch on opens the geofence advice screen
        sSwitchGeoFenceAlarm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Only the change from off to on acts. Switching off starts nothing, and switching
                // on again opens another advice screen each time.
                if (isChecked) {
                    GoGeoFenceAdviceActivity();
                }
            }
        });

    }



    /**
     * Starts the advice screen on top of this one, so this activity stays on the back stack
     * underneath it.
     */
    protected void GoGeoFenceAdviceActivity() {
        Intent intent = new Intent(this, GeoFenceAdviceActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.Info:
                Intent intent = new Intent(this, InfoActivity.class);
                startActivity(intent);
                break;
            case R.id.Home:
                Intent intent2 = new Intent(this, CheckFollowingActivity.class);
                startActivity(intent2);
                break;
            // Choosing GFA while already on this screen starts a second GeoFenceActivity, because
            // the intent carries no flags that would reuse the current one.
            case R.id.GFA:
                Intent intent3 = new Intent(this, GeoFenceActivity.class);
                startActivity(intent3);
                break;
            case R.id.Advice:
                Intent intent4 = new Intent(this, AdviceActivity.class);
                startActivity(intent4);
                break;
            default:
                break;

        }

        // False marks the item as not consumed even though an activity was started.
        return false;
    }
}
