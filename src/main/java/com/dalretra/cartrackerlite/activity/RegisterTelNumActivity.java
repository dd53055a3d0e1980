package com.dalretra.cartrackerlite.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.dalretra.cartrackerlite.R;

public class RegisterTelNumActivity extends AppCompatActivity {

    private static final String MY_PREFERENCES = "MyPref";
    private static final String TEXT_DATA_KEY = "TelNum";

    EditText etEditRegTel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registertelnum);
    }

    public void RegisterTelNum(View view) {

        etEditRegTel = (EditText) findViewById(R.id.EditRegTel);

        String sTelNum = etEditRegTel.getText().toString();
        SharedPreferences prefs = getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(TEXT_DATA_KEY, sTelNum);
        editor.apply();

        Intent intent = new Intent(this, ShowLocation.class);
        startActivity(intent);
    }
}
