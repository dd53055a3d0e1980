package com.dalretra.cartrackerlite.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.dalretra.cartrackerlite.R;

import org.junit.Test;
import org.robolectric.Robolectric;

// Following a number: Home's routing, the server's check of the number, tracking it
public class FollowingTest extends AppTest {

    // The followed phone sends its positions, as its own app does
    void followedPhoneSends(String telNum) {
        prefs.edit().putString("TelNum", telNum).putString("latg", "45.5").putString("lngg", "9.25")
                .putString("latn", "45.4").putString("lngn", "9.2").commit();
        Robolectric.buildActivity(InsertDBLocationGPSActivity.class).setup();
        Robolectric.buildActivity(InsertDBLocationNetActivity.class).setup();
        shadowOf(app).clearNextStartedActivities();
    }

    @Test
    public void homeRoutesByTheFollowedNumber() {
        Robolectric.buildActivity(CheckFollowingActivity.class).setup();
        assertEquals(NoteInsertFollowingActivity.class.getName(), next());
        Robolectric.buildActivity(NoteInsertFollowingActivity.class).setup().get()
                .findViewById(R.id.BtnInsertFollowing).performClick();
        assertEquals(InsertFollowingActivity.class.getName(), next());

        prefs.edit().putString("FolTel", "3330000001").commit();
        Robolectric.buildActivity(CheckFollowingActivity.class).setup();
        assertEquals(FollowingActivity.class.getName(), next());
        Activity following = Robolectric.buildActivity(FollowingActivity.class).setup().get();
        assertEquals("3330000001", ((TextView) following.findViewById(R.id.FolTel)).getText().toString());
    }

    @Test
    public void checkLeadsToFollowingOnlyForANumberTheServerKnows() {
        followedPhoneSends("3330000002");
        assertEquals(FollowingActivity.class.getName(), follow("3330000002"));
        assertEquals(NotifiedActivity.class.getName(), follow("3330000003"));
    }

    String follow(String telNum) {
        Activity insert = Robolectric.buildActivity(InsertFollowingActivity.class).setup().get();
        ((EditText) insert.findViewById(R.id.EditInsTel)).setText(telNum);
        insert.findViewById(R.id.BtnInsertFollowing).performClick();
        assertEquals(CheckDBExistsFollowingActivity.class.getName(), next());
        Robolectric.buildActivity(CheckDBExistsFollowingActivity.class).setup();
        return next();
    }

    @Test
    public void trackShowsTheFollowedPhonesPositions() {
        followedPhoneSends("3330000004");
        prefs.edit().putString("FolTel", "3330000004").commit();
        Robolectric.buildActivity(FollowingActivity.class).setup().get().findViewById(R.id.BtnTrack).performClick();
        assertEquals(SelectRegIdFollowingActivity.class.getName(), next());
        Activity track = Robolectric.buildActivity(SelectRegIdFollowingActivity.class).setup().get();
        assertEquals("GPS: 45.5, 9.25  Network: 45.4, 9.2",
                ((TextView) track.findViewById(R.id.FolPosition)).getText().toString());
    }
}
