/*
 * Rebuilds a notification from the extras that ReminderScheduler put on the alarm's intent and
 * posts it under the reminder's id, so an alarm re-armed with that id replaces the shown
 * notification. The key constants must match on both sides.
 */
package com.universal.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Receives a reminder's alarm and shows it as a notification that opens the reminder's activity
 * when touched, and then goes away.
 */
public class ReminderReceiver extends BroadcastReceiver {

    static final String ID = "id";
    static final String ICON = "icon";
    static final String TITLE = "title";
    static final String TEXT = "text";
    static final String ACTIVITY = "activity";
    private static final String CHANNEL = "reminders";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int id = intent.getIntExtra(ID, 0);
        // setClassName pairs the activity's class-name string with this app's package, taken from
        // the context.
        Intent open = new Intent().setClassName(context, intent.getStringExtra(ACTIVITY));
        Notification.Builder builder;
        // From API 26 a notification needs a channel; creating one with an existing id keeps that
        // channel, so doing it on every alarm is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL, "Reminders", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(intent.getIntExtra(ICON, 0))
                .setContentTitle(intent.getStringExtra(TITLE))
                .setContentText(intent.getStringExtra(TEXT))
                .setContentIntent(PendingIntent.getActivity(context, id, open, ReminderScheduler.FLAGS))
                .setAutoCancel(true);
        manager.notify(id, builder.build());
    }
}
