/*
 * Checks under Robolectric how the alarm receiver handles broadcasts. Each test sends an intent to
 * AlarmReceiver and drains the main looper so the receiver runs. It then reads back what the
 * shadow notification manager or the shadow toast recorded. The alarm helper fills the three
 * extras the receiver reads, so each test changes only the id or the cancel flag.
 */
package com.Pet.House.Decoration.Games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow keeps posted notifications by id, so getNotification returns the one under that
     * id, or null when none is posted.
     */
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    private void alarm(int id) {
        app.sendBroadcast(new Intent(app, AlarmReceiver.class)
                .putExtra("alarm_message", "Feed the cat")
                .putExtra("idNotification", id)
                .putExtra("app_name", "Pets"));
        // sendBroadcast only queues delivery, and idling the main looper runs the receiver before
        // any assertion.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void postsNotificationThatOpensGame() {
        alarm(7);
        Notification n = notifications.getNotification(7);
        assertEquals("Pets", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Feed the cat", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The content intent is a PendingIntent, and its shadow gives back the saved Intent so the
        // target activity can be checked.
        assertEquals(UnityPlayerActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void cancelledIdRemovesNotification() {
        alarm(7);
        // The cancel flag is keyed by the id as a string, "7". commit writes at once, so the
        // second alarm with that id already sees it and must leave nothing under id 7.
        app.getSharedPreferences("notifikacijaCancel", 0).edit().putBoolean("7", true).commit();
        alarm(7);
        assertNull(notifications.getNotification(7));
    }

    @Test
    public void alarmWithoutExtrasShowsErrorToast() {
        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        ShadowLooper.idleMainLooper();
        assertEquals("There was an error somewhere, but we still received an alarm",
                ShadowToast.getTextOfLatestToast());
    }
}
