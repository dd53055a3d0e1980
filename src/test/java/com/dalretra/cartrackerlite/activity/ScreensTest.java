package com.dalretra.cartrackerlite.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.dalretra.cartrackerlite.R;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;

// The option menu, the text screens and the geofence switch
public class ScreensTest extends AppTest {

    @Test
    public void menuOpensEachScreenAndTheTextScreensShowTheirText() {
        Map<Integer, Class<?>> items = Map.of(R.id.Info, InfoActivity.class, R.id.Home, CheckFollowingActivity.class,
                R.id.GFA, GeoFenceActivity.class, R.id.Advice, AdviceActivity.class);
        for (Class<? extends Activity> screen : List.of(FollowingActivity.class, FirstActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            items.forEach((item, opened) -> {
                shadowOf(activity).clickMenuItem(item);
                assertEquals(opened.getName(), next());
            });
        }
        Set<String> texts = new HashSet<>();
        for (Class<? extends Activity> screen : List.of(InfoActivity.class, AdviceActivity.class, GeoFenceAdviceActivity.class)) {
            ViewGroup content = Robolectric.buildActivity(screen).setup().get().findViewById(android.R.id.content);
            texts.add(((TextView) content.getChildAt(0)).getText().toString());
        }
        assertEquals(3, texts.size());
        assertFalse(texts.contains(""));
    }

    @Test
    public void geofenceSwitchOpensItsAdviceOnlyWhenTurnedOn() {
        Switch alarm = Robolectric.buildActivity(GeoFenceActivity.class).setup().get().findViewById(R.id.SwitchGeoFenceAlarm);
        alarm.setChecked(true);
        assertEquals(GeoFenceAdviceActivity.class.getName(), next());
        alarm.setChecked(false);
        assertNull(next());
    }
}
