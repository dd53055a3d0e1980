package com.dalretra.cartrackerlite.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dalretra.cartrackerlite.R;
import com.dalretra.cartrackerlite.service.UpdateLocationService;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

// The own phone: registering its number, taking and sending its positions, starting at boot
public class OwnPhoneTest extends AppTest {

    @Test
    public void startRegistersTheNumberThenTakesThePosition() {
        Robolectric.buildActivity(CheckTelNumActivity.class).setup();
        assertEquals(RegisterTelNumActivity.class.getName(), next());
        Activity register = Robolectric.buildActivity(RegisterTelNumActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.EditRegTel)).setText("3331234567");
        register.findViewById(R.id.BtnRegisterTelNum).performClick();
        assertEquals("3331234567", prefs.getString("TelNum", null));
        assertEquals(ShowLocation.class.getName(), next());
    }

    @Test
    public void networkFixReachesTheServer() {
        fixReachesTheServer(ShowLocation.class, LocationManager.NETWORK_PROVIDER, InsertDBLocationNetActivity.class, "LatN", "LngN");
    }

    @Test
    public void gpsFixReachesTheServer() {
        fixReachesTheServer(ShowLocationGPSActivity.class, LocationManager.GPS_PROVIDER, InsertDBLocationGPSActivity.class, "LatG", "LngG");
    }

    void fixReachesTheServer(Class<? extends Activity> show, String provider, Class<? extends Activity> send, String lat, String lng) {
        prefs.edit().putString("TelNum", provider).commit();
        Activity showing = Robolectric.buildActivity(show).setup().get();
        Location fix = new Location(provider);
        fix.setLatitude(45.5);
        fix.setLongitude(9.25);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("45.5, 9.25", ((TextView) showing.findViewById(R.id.Position)).getText().toString());
        assertEquals(send.getName(), next());
        Robolectric.buildActivity(send).setup();
        assertEquals(Map.of(lat, "45.5", lng, "9.25"), tracker.positions.get(provider));
        assertEquals(FirstActivity.class.getName(), next());
    }

    @Test
    public void oldSendSendsTheStoredNetworkPositionThenTakesGps() {
        prefs.edit().putString("TelNum", "old").putString("latn", "1.5").putString("lngn", "2.5").commit();
        Robolectric.buildActivity(InsertDBLocationNetActivity_Old.class).setup();
        assertEquals(Map.of("LatN", "1.5", "LngN", "2.5"), tracker.positions.get("old"));
        assertEquals(ShowLocationGPSActivity.class.getName(), next());
    }

    @Test
    public void bootStartsTheServiceThatTakesTheGpsPosition() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(UpdateLocationService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(UpdateLocationService.class, service).create().startCommand(0, 1);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ShowLocationGPSActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
