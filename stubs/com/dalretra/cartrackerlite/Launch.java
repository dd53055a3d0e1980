// The start: Robolectric stands in for the phone. This does the host's part and no more: it starts the
// stand-in tracker server, creates the manifest's LAUNCHER activity, then each activity or service the
// app asks Android for, printing each one's class name, until the app waits for the user.
package com.dalretra.cartrackerlite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        TrackerServer.startAsProxy();
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = shadowOf(app);
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (next != null) {
            Class<?> cls = Class.forName(next.getComponent().getClassName());
            System.out.println(cls.getSimpleName());
            if (Service.class.isAssignableFrom(cls)) {
                Robolectric.buildService((Class<Service>) cls, next).create().startCommand(0, 1);
            } else {
                Robolectric.buildActivity((Class<Activity>) cls, next).setup();
            }
            next = null;
            // the app's background work (its AsyncTasks) may still ask for a screen: give it a while
            for (int i = 0; i < 50 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowApp.getNextStartedActivity();
                if (next == null) {
                    next = shadowApp.getNextStartedService();
                }
                if (next == null) {
                    Thread.sleep(20);
                }
            }
            shadowApp.clearNextStartedActivities(); // what the app started beneath the newest stays beneath it
        }
    }
}
