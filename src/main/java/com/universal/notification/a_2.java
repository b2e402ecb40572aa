package com.universal.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

/**
 * Keeps the game's reminders and arms an alarm for each; at its time c_2 shows it as a
 * notification that opens the kept activity.
 */
public class a_2 {

    static final int FLAGS = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
    private static final a_2 instance = new a_2();

    private Map<Integer, b_2> reminders;
    private Context context;
    private Class<?> activity;

    public static a_2 a() {
        return instance;
    }

    /** Keeps the reminders, the context and the activity that a touched reminder opens. */
    public void a(Map<Integer, b_2> reminders, Context context, Class<?> activity) {
        this.reminders = reminders;
        this.context = context.getApplicationContext();
        this.activity = activity;
    }

    /** Arms one alarm per kept reminder, at its time; a later call replaces them. */
    public void b() {
        if (reminders == null) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (b_2 reminder : reminders.values()) {
            Intent intent = new Intent(context, c_2.class)
                    .putExtra(c_2.ID, reminder.id)
                    .putExtra(c_2.ICON, reminder.icon)
                    .putExtra(c_2.TITLE, reminder.title)
                    .putExtra(c_2.TEXT, reminder.text)
                    .putExtra(c_2.ACTIVITY, activity.getName());
            alarmManager.set(AlarmManager.RTC_WAKEUP, reminder.time,
                    PendingIntent.getBroadcast(context, reminder.id, intent, FLAGS));
        }
    }
}
