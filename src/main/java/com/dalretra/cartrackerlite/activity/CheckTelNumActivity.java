/*
 * Sends the user to one of two screens at launch, depending on whether a phone number is saved
 * under "TelNum" in the "MyPref" preferences. With no number it opens registration; otherwise it
 * opens ShowLocation.
 */
package com.dalretra.cartrackerlite.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dalretra.cartrackerlite.R;

public class CheckTelNumActivity extends AppCompatActivity {

    private static final String MY_PREFERENCES = "MyPref";
    private static final String TEXT_DATA_KEY = "TelNum";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checktelnum);

        SharedPreferences prefs = getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE);
        // The null default is the only signal that no number was ever saved; any stored value,
        // whatever its content, takes the else branch to ShowLocation.
        String sTelNum = prefs.getString(TEXT_DATA_KEY, null);


        if (sTelNum == null)
        {
            Intent intent = new Intent(this, RegisterTelNumActivity.class);
            startActivity(intent);
        }
        else
        {
            Intent intent = new Intent(this, ShowLocation.class);
            startActivity(intent);
        }

    }

}
