/*
 * An information screen whose button opens InsertFollowingActivity, where the number to follow is
 * entered. It also carries the options menu shared with the other screens: info, home check,
 * geofence and advice.
 */
package com.dalretra.cartrackerlite.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.dalretra.cartrackerlite.R;

public class NoteInsertFollowingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noteinsertfollowing);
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

        // Each case pushes a new activity on top of this note screen, so back returns here.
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

        // False reports the selection as not consumed, even though an activity was started.
        return false;
    }

    /**
     * Public with one View parameter, the form an XML onClick attribute needs; the view is
     * ignored.
     */
    public void InsertFollowing(View view) {

        Intent intent = new Intent(this, InsertFollowingActivity.class);
        startActivity(intent);
    }
}
