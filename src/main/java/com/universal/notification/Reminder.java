/*
 * An immutable value whose package-private final fields ReminderScheduler reads directly, with no
 * getters, when it copies them into an alarm's intent extras.
 */
package com.universal.notification;

/**
 * One reminder: a notification with its icon, title and text, shown at time (wall-clock
 * milliseconds). The id tells reminders apart; a reminder armed again under the same id replaces
 * the earlier one.
 */
public class Reminder {
    final int id;
    final int icon;
    final String title;
    final String text;
    final long time;

    public Reminder(int id, int icon, String title, String text, long time) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.text = text;
        this.time = time;
    }
}
