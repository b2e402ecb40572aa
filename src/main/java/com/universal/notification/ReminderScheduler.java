/*
 * Keeps one shared instance holding the reminders, application context and activity class given to
 * setReminders. schedule turns each reminder into an RTC_WAKEUP alarm whose broadcast intent
 * carries its fields to ReminderReceiver. setReminders must come first; before it, schedule
 * returns without arming anything.
 */
package com.universal.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

/**
 * Keeps the game's reminders and arms an alarm for each; at its time ReminderReceiver shows it as
 * a notification that opens the kept activity.
 */
public class ReminderScheduler {

    /**
     * Shared with ReminderReceiver; FLAG_UPDATE_CURRENT makes a re-armed reminder id overwrite the
     * extras held by its existing PendingIntent.
     */
    static final int FLAGS = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
    private static final ReminderScheduler instance = new ReminderScheduler();

    private Map<Integer, Reminder> reminders;
    private Context context;
    private Class<?> activity;

    public static ReminderScheduler getInstance() {
        return instance;
    }

    /** Keeps the reminders, the context and the activity that a touched reminder opens. */
    public void setReminders(Map<Integer, Reminder> reminders, Context context, Class<?> activity) {
        this.reminders = reminders;
        // Only the application context is kept, so the singleton does not hold on to the calling
        // activity.
        this.context = context.getApplicationContext();
        this.activity = activity;
    }

    /** Arms one alarm per kept reminder, at its time; a later call replaces them. */
    public void schedule() {
        if (reminders == null) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (Reminder reminder : reminders.values()) {
            Intent intent = new Intent(context, ReminderReceiver.class)
                    .putExtra(ReminderReceiver.ID, reminder.id)
                    .putExtra(ReminderReceiver.ICON, reminder.icon)
                    .putExtra(ReminderReceiver.TITLE, reminder.title)
                    .putExtra(ReminderReceiver.TEXT, reminder.text)
                    .putExtra(ReminderReceiver.ACTIVITY, activity.getName());
            // With the reminder id as request code, an id armed again yields an equal
            // PendingIntent, so AlarmManager.set replaces that id's earlier alarm while other ids
            // keep theirs.
            alarmManager.set(AlarmManager.RTC_WAKEUP, reminder.time,
                    PendingIntent.getBroadcast(context, reminder.id, intent, FLAGS));
        }
    }
}
