/*
 * Drives the whole startup path in one method and prints what happened instead of asserting it.
 * The launcher intent builds LoadActivity, and the permission request is answered from outside
 * while the activity is paused. After a resume, the clock moves six seconds and one started intent
 * is read. One alarm broadcast follows, and every active notification is listed. The alarm extras
 * come from system properties with defaults, so -Dalarm_message, -DidNotification and -Dapp_name
 * change them without editing code.
 */
package com.Pet.House.Decoration.Games;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.service.notification.StatusBarNotification;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: does the phone's part under Robolectric. It opens the app from the launcher, grants
 * the storage permission when asked, lets the splash run, then delivers one alarm and prints what
 * the app did. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<LoadActivity> splash = Robolectric.buildActivity(LoadActivity.class, launcher).setup();

        // The permission dialog covers the splash until it is answered.
        splash.pause();
        // Granting on the shadow application as well makes any later permission check inside the
        // activity see the grant, not just the result callback.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The request code is read back from the activity's own last request, so the reply matches
        // whatever code it asked with.
        splash.get().onRequestPermissionsResult(shadowOf(splash.get()).getLastRequestedPermission().requestCode,
                new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_GRANTED});
        splash.resume();
        // Six seconds covers the splash delay; LoadActivityTest shows the game starts after five
        // seconds and by six.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);

        // getNextStartedActivity removes one recorded start and returns null when none is left,
        // which is why the "nothing" branch exists.
        Intent started = shadowOf(app).getNextStartedActivity();
        System.out.println("started: " + (started == null ? "nothing" : started.getComponent().getClassName()
                + " with extras " + started.getExtras()));
        System.out.println("LoadActivity finished: " + splash.get().isFinishing());

        Intent alarm = new Intent(app, AlarmReceiver.class)
                .putExtra("alarm_message", System.getProperty("alarm_message", "Time to play"))
                .putExtra("idNotification", Integer.parseInt(System.getProperty("idNotification", "1")))
                .putExtra("app_name", System.getProperty("app_name", "Game"));
        app.sendBroadcast(alarm);
        ShadowLooper.idleMainLooper();

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // An empty array prints nothing, so a silent end means no notification was posted.
        for (StatusBarNotification posted : nm.getActiveNotifications()) {
            Notification n = posted.getNotification();
            System.out.println("notification posted: id " + posted.getId()
                    + ", title \"" + n.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + "\", text \"" + n.extras.getCharSequence(Notification.EXTRA_TEXT) + "\"");
        }
    }
}
