/*
 * Turns an alarm broadcast into a status-bar notification, or removes one. The message, the title
 * (from the "app_name" extra) and the notification id all come from the intent extras. Before
 * posting, it looks the id up in the "notifikacijaCancel" preferences, and a true flag there
 * cancels that id instead. Any exception is caught and reported with a toast.
 */
package com.Pet.House.Decoration.Games;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Reassigned on every onReceive call and only used inside it.
     */
    NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Log.v("Unity", "  stigla notifikacija");
            // getExtras returns null when the intent has no extras, so the next line would throw;
            // the catch block below then shows the toast.
            Bundle extras = intent.getExtras();
            String message = extras.getString("alarm_message");
            // A missing id defaults to 0, so every such alarm shares notification slot 0 and the
            // preference key "0".
            final int idNotification = extras.getInt("idNotification", 0);

            Log.v("Unity", "  stigla notifikacija" + message);
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            CharSequence from = extras.getString("app_name");

            final SharedPreferences settings = context.getSharedPreferences("notifikacijaCancel", Context.MODE_PRIVATE);
            // The key is the id as a decimal string, so id 7 reads key "7"; an absent key counts
            // as not cancelled.
            boolean canceled = settings.getBoolean(Integer.toString(idNotification), false);

            if (!canceled) {
                Intent notificationIntent = new Intent(context, UnityPlayerActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an activity instance already on top instead of
                // stacking a new one.
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                // Request code 0 with an equal intent makes all these notifications resolve to the
                // same PendingIntent.
                PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                        notificationIntent, 0);

                Notification notif = new NotificationCompat.Builder(context)
                        .setContentIntent(contentIntent)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setTicker(message)
                        .setWhen(System.currentTimeMillis())
                        .setAutoCancel(true)
                        .setContentTitle(from)
                        .setContentText(message)
                        .setVibrate(new long[]{0, 200, 50, 200, 50, 200})
                        .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                        .setLights(Color.BLUE, 1000, 1000)
                        .build();
                // Posting with an id that is already showing replaces that notification.
                nm.notify(idNotification, notif);
            } else {
                // A cancelled id removes any notification still showing under it.
                nm.cancel(idNotification);
            }
            Log.v("Unity", "ZAvrseno  stigla notifikacija" + message);
        } catch (Exception e) {
            Toast.makeText(context, "There was an error somewhere, but we still received an alarm", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
