/*
 * Reacts to the alarm broadcast by checking the reminder flag and, when it is on, posting one
 * notification that opens MainActivity when tapped and clears itself. On API 26 and later the
 * channel is registered first, because builders there are given a channel id.
 */
package com.ralsavio.whatsappstatussave.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ralsavio.whatsappstatussave.MainActivity;
import com.ralsavio.whatsappstatussave.R;

/**
 * Fired by the daily alarm. Posts the reminder only when the user turned reminders on with the
 * menu's notify item.
 */
public class NotificationReceiver extends BroadcastReceiver {

    private static final String CHANNEL_ID = "daily_reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The key string comes from resources and defaults to false, so with nothing stored the
        // method returns before touching the notification service.
        if (!context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE)
                .getBoolean(context.getString(R.string.toAlert), false)) {
            return;
        }
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs on every broadcast; re-creating a channel with an existing id does not add a
            // second channel.
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    "Daily reminder", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        PendingIntent openApp = PendingIntent.getActivity(context, 0,
                new Intent(context, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(R.drawable.baseline_notifications_none_white_24)
                .setContentTitle("New statuses")
                .setContentText("See and save today's statuses")
                .setContentIntent(openApp)
                .setAutoCancel(true);
        // The fixed id 1 makes each day's reminder replace the previous one instead of stacking.
        notificationManager.notify(1, builder.build());
    }
}
