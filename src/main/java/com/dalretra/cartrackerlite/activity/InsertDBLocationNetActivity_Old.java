/*
 * Uploads the stored network coordinates and the registered phone number to the tracker server,
 * then opens ShowLocationGPSActivity. onCreate reads the coordinates from "MyPref" and a regId
 * from the "ah_firebase" preferences, and sends the user to registration if no number is saved.
 * Otherwise it starts BackgroundTask behind a progress dialog that cannot be cancelled, and moves
 * on at once without waiting. BackgroundTask makes the HTTP GET on a worker thread and dismisses
 * the dialog when it finishes; the reply is ignored.
 */
package com.dalretra.cartrackerlite.activity;

import android.app.ProgressDialog;
import android.content.Context;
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
import java.net.MalformedURLException;
import java.net.URL;

public class InsertDBLocationNetActivity_Old extends AppCompatActivity {

    private static final String MY_PREFERENCES = "MyPref";
    private static final String TEXT_DATA_KEY = "TelNum";
    /**
     * The network latitude and longitude are sent under LatN/LngN. A missing key is turned into
     * the text "null".
     */
    private static final String TEXT_DATA_KEY2 = "latn";
    private static final String TEXT_DATA_KEY3 = "lngn";
    String sTelNum;
    String slatn;
    String slngn;
    String regId;
    ProgressDialog progress = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insertdblocationnet);


        SharedPreferences prefs = getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE);
        sTelNum = prefs.getString(TEXT_DATA_KEY, null);
        slatn = prefs.getString(TEXT_DATA_KEY2, null);
        slngn = prefs.getString(TEXT_DATA_KEY3, null);
        // regId comes from a separate preferences file, not from MyPref, and is stored only in a
        // field.
        SharedPreferences prefs2 = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        regId = prefs2.getString("regId", null);

        // Without a saved number the method returns before the dialog and task are created,
        // leaving progress null.
        if (sTelNum == null) {
            Intent intent = new Intent(this, RegisterTelNumActivity.class);
            startActivity(intent);
            return;
        }
        // Built before execute() because onPreExecute runs on this thread inside execute() and
        // uses the dialog.
        progress = new ProgressDialog(this);
        progress.setMax(100);
        progress.setMessage(getString(R.string.progress_msg));
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setCancelable(false);

        new BackgroundTask().execute();

        // Opens ShowLocationGPSActivity right after starting the task, not when the upload
        // completes.
        GoShowLocationGPS();

    }

    protected void GoShowLocationGPS() {
        Intent intent = new Intent(this, ShowLocationGPSActivity.class);
        startActivity(intent);
    }

    // Sends the stored network position to the server
    private class BackgroundTask extends AsyncTask<Void, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress.setProgress(0);
            progress.show();
        }

        @Override
        protected String doInBackground(Void... params) {
            HttpURLConnection urlConnection = null;
            String result = "";
            try {
                // Query values are added as they are, e.g. "?TelNum=123&LatN=45.1&LngN=9.2" for
                // those stored strings.
                String sUrl = "https://www.tracker-server.example/Other/CarTracker"
                        +    "/updatepositionnet.php?TelNum="+sTelNum+"&LatN="+slatn+"&LngN="+slngn;

                URL url = new URL(sUrl);
                urlConnection = (HttpURLConnection) url.openConnection();
                int statusCode = urlConnection.getResponseCode();
                // A status other than 200 skips reading, and the method returns the empty string.
                if (statusCode == 200) {
                    InputStream it = new BufferedInputStream(urlConnection.getInputStream());
                    if (it != null) {
                        BufferedReader r = new BufferedReader(new InputStreamReader(it));
                        // Lines are joined without newlines.
                        for (String line; (line = r.readLine()) != null; ) {
                            result += line;
                        }
                    }
                    it.close();

                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                urlConnection.disconnect();
            }
            return result;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Reached only through publishProgress, which this task never calls.
            super.onProgressUpdate(values);
            progress.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The dialog closes here on the UI thread whether the request worked or not; the
            // result is not used.
            progress.dismiss();
        }
    }

}
