package com.dalretra.cartrackerlite.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dalretra.cartrackerlite.R;

public class CheckFollowingActivity extends AppCompatActivity {

    private static final String MY_PREFERENCES = "MyPref";
    private static final String TEXT_DATA_KEY = "FolTel";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkfollowing);

        SharedPreferences prefs = getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE);
        String sFolTel = prefs.getString(TEXT_DATA_KEY, null);

        if (sFolTel == null) {
            Intent intent = new Intent(this, NoteInsertFollowingActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, FollowingActivity.class);
            startActivity(intent);
        }
    }
}
