package com.dalretra.cartrackerlite.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dalretra.cartrackerlite.R;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class CheckDBExistsFollowingActivity extends AppCompatActivity {

    private static final String MY_PREFERENCES = "MyPref";
    private static final String TEXT_DATA_KEY = "FolTel";
    String sFolTel;
    ProgressDialog progress = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkdbexistsfollowing);

        SharedPreferences prefs = getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE);
        sFolTel = prefs.getString(TEXT_DATA_KEY, null);

        progress = new ProgressDialog(this);
        progress.setMessage(getString(R.string.progress_msg));
        progress.setCancelable(false);

        new BackgroundTask().execute();
    }

    // Asks the tracker server for a page; its answer, or "" when it can't be had
    static String askServer(String sPage) {
        HttpURLConnection urlConnection = null;
        String result = "";
        try {
            URL url = new URL("https://www.tracker-server.example/Other/CarTracker/" + sPage);
            urlConnection = (HttpURLConnection) url.openConnection();
            if (urlConnection.getResponseCode() == 200) {
                InputStream it = new BufferedInputStream(urlConnection.getInputStream());
                BufferedReader r = new BufferedReader(new InputStreamReader(it));
                for (String line; (line = r.readLine()) != null; ) {
                    result += line;
                }
                it.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return result;
    }

    // Asks the server whether it knows the followed number
    private class BackgroundTask extends AsyncTask<Void, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress.show();
        }

        @Override
        protected String doInBackground(Void... params) {
            return askServer("checkexiststelnum.php?TelNum=" + sFolTel);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            progress.dismiss();
            if (result.equals("1")) {
                Intent intent = new Intent(CheckDBExistsFollowingActivity.this, FollowingActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(CheckDBExistsFollowingActivity.this, NotifiedActivity.class);
                startActivity(intent);
            }
        }
    }
}
