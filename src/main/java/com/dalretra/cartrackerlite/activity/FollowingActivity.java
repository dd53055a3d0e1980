/*
 * Shows the followed phone number saved under "FolTel" and offers a Track button that leads to
 * SelectRegIdFollowingActivity. The options menu shared with the other screens opens the info,
 * home check, geofence or advice screen. The number is read once in onCreate, so a value saved
 * later appears only when this screen is created again.
 */
package com.dalretra.cartrackerlite.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.dalretra.cartrackerlite.R;

public class FollowingActivity extends AppCompatActivity {

    private static final String MY_PREFERENCES = "MyPref";
    /**
     * InsertFollowingActivity writes the number under this same key, which is why this screen
     * displays what was typed there.
     */
    private static final String TEXT_DATA_KEY = "FolTel";

    String sFolTel;
    TextView tvFolTel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_following);
        SharedPreferences prefs = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        // If nothing was saved this is null, and the TextView then shows no text.
        sFolTel = prefs.getString(TEXT_DATA_KEY, null);

        tvFolTel = (TextView) findViewById(R.id.FolTel);

        tvFolTel.setText(sFolTel);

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

        // Each case starts a new activity on top of this one with a plain intent, so pressing back
        // returns here.
        switch (id) {
            case R.id.Info:
                Intent intent = new Intent(this, InfoActivity.class);
                startActivity(intent);
                break;
            case R.id.Home:
                Intent intent2 = new Intent(this, CheckFollowingActivity.class);
                startActivity(intent2);
                break;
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

        // Returns false even after starting an activity, so the selection is reported as not
        // consumed and the framework may pass it on to other handlers.
        return false;
    }


    /**
     * The public (View) signature is the form an XML onClick attribute needs; the view argument
     * itself is ignored.
     */
    public void Track(View view) {

        Intent intent = new Intent(this, SelectRegIdFollowingActivity.class);
        startActivity(intent);
    }
}
