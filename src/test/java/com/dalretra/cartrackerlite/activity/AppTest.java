package com.dalretra.cartrackerlite.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dalretra.cartrackerlite.TrackerServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

// What the tests share: the stand-in tracker server behind the JVM's HTTPS proxy, MyPref, the screen the app asked for
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static TrackerServer tracker;
    Application app = RuntimeEnvironment.getApplication();
    SharedPreferences prefs = app.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

    @BeforeClass
    public static void startServer() throws Exception {
        tracker = TrackerServer.startAsProxy();
    }

    @AfterClass
    public static void stopServer() {
        tracker.server.stop(0);
    }

    // The AsyncTasks' background work runs within execute(), so each test reads the server's answer at once
    @Before
    public void runBackgroundWorkAtOnce() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    String next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
