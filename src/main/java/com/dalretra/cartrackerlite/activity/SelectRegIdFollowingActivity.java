package com.dalretra.cartrackerlite.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.dalretra.cartrackerlite.R;

public class SelectRegIdFollowingActivity extends AppCompatActivity {

    private static final String MY_PREFERENCES = "MyPref";
    private static final String TEXT_DATA_KEY = "FolTel";
    String sFolTel;
    TextView tvFolPosition;
    ProgressDialog progress = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectregidfollowing);

        SharedPreferences prefs = getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE);
        sFolTel = prefs.getString(TEXT_DATA_KEY, null);
        tvFolPosition = (TextView) findViewById(R.id.FolPosition);

        progress = new ProgressDialog(this);
        progress.setMessage(getString(R.string.progress_msg));
        progress.setCancelable(false);

        new BackgroundTask().execute();
    }

    // Asks the server for the followed phone's last GPS and network positions and shows them
    private class BackgroundTask extends AsyncTask<Void, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress.show();
        }

        @Override
        protected String doInBackground(Void... params) {
            return CheckDBExistsFollowingActivity.askServer("selectposition.php?TelNum=" + sFolTel);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            progress.dismiss();
            tvFolPosition.setText(result);
        }
    }
}
