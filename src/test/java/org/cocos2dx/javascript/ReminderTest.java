/*
 * Checks the reminders AppActivity arms when it stops: launchAndStopAt shifts the default time
 * zone so the current instant reads as a chosen local hour, runs the activity to stop and returns
 * the alarms the shadow AlarmManager recorded. Alarm times are compared as whole-hour delays from
 * the launch. fire posts every notification to check how ReminderReceiver built it.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.clicksplay.merge2048.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    private static final long HOUR = 60 * 60 * 1000L;
    private static final long DAY = 24 * HOUR;
    /**
     * Captured when JUnit builds the test instance, before any change, and put back after each
     * test because the default zone is shared by the whole JVM.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private long launched;
    private AppActivity activity;

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Launches the game at localHour o'clock of the device's time zone, then stops it. */
    private List<ShadowAlarmManager.ScheduledAlarm> launchAndStopAt(int localHour) {
        launched = System.currentTimeMillis();
        // Minutes from the current UTC time of day to localHour, folded into -720..719; the +1440
        // is needed because Java's % keeps the sign. E.g. at 03:30 UTC for hour 10: 390, (390 +
        // 2160) % 1440 = 1110, minus 720 gives 390, so GMT+06:30; at 21:00 UTC for hour 18: -180,
        // 1980 % 1440 = 540, minus 720 gives -180, so GMT-03:00. Truncated seconds leave the local
        // time within a minute of the hour.
        int minutes = (int) ((localHour * HOUR - launched % DAY) / 60000 % 1440 + 1440 + 720) % 1440 - 720;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", minutes < 0 ? "-" : "+",
                Math.abs(minutes) / 60, Math.abs(minutes) % 60)));
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        controller.pause().stop();
        activity = controller.get();
        return shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    private void assertArmedAfterLaunch(List<ShadowAlarmManager.ScheduledAlarm> alarms, long... delays) {
        Set<Long> expected = new HashSet<>();
        Set<Long> armed = new HashSet<>();
        for (long delay : delays) {
            expected.add(delay);
        }
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
            // Delays go into sets, so order and repeats do not count, and each is rounded to the
            // hour first.
            armed.add(delay(alarm.triggerAtTime - launched));
        }
        assertEquals(expected, armed);
    }

    /** Rounds to the hour what the entry adds to the launch time, within the test's few seconds. */
    private static long delay(long millis) {
        // E.g. 4 h less a few seconds rounds to 4 h; being off by more than half an hour would
        // give another hour.
        return Math.round((double) millis / HOUR) * HOUR;
    }

    /** Fires every alarm and answers the titles and texts of the notifications that they post. */
    private Set<String> fire(List<ShadowAlarmManager.ScheduledAlarm> alarms) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
            shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).fireAlarm(alarm);
        }
        shadowOf(getMainLooper()).idle();
        Set<String> shown = new HashSet<>();
        for (Notification notification : shadowOf((NotificationManager) activity.getSystemService(
                Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            // Each notification must carry what ReminderReceiver's builder sets: the icon
            // resource, an open intent aimed at AppActivity and the auto-cancel flag.
            assertEquals(R.drawable.notification_icon, notification.getSmallIcon().getResId());
            assertEquals(AppActivity.class.getName(),
                    shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
            assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
            shown.add(notification.extras.getString(Notification.EXTRA_TITLE) + ": "
                    + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        return shown;
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void chineseRemindersIncludeTodaysTwoOClockWhileItIsAhead() {
        List<ShadowAlarmManager.ScheduledAlarm> alarms = launchAndStopAt(10);

        // Calendar.getInstance uses the zone launchAndStopAt set, so this is 14:00 local on the
        // launch day.
        Calendar twoOClock = Calendar.getInstance();
        twoOClock.set(Calendar.HOUR_OF_DAY, 14);
        twoOClock.set(Calendar.MINUTE, 0);
        twoOClock.set(Calendar.SECOND, 0);
        twoOClock.set(Calendar.MILLISECOND, 0);
        assertTrue(alarms.stream().anyMatch(alarm -> alarm.triggerAtTime == twoOClock.getTimeInMillis()));
        // Launched at 10:00, two o'clock is about 4 h ahead, giving six delays (2 h, 4 h, 22 h, 2
        // days, 5 days, 6 days 22 h) and six notifications.
        assertArmedAfterLaunch(alarms, 2 * HOUR, delay(twoOClock.getTimeInMillis() - launched), 22 * HOUR, 2 * DAY,
                5 * DAY, 6 * DAY + 22 * HOUR);
        assertEquals(Set.of(
                "Woody Block 2021: 玩Woody Block 2021，我们还有很多新关卡等您解决",
                "Woody Block 2021: 有时间？我已经有一会儿没见到你了",
                "Woody Block 2021: 今天有空吗？来挑战10关",
                "Woody Block 2021: 来休息一下，我们准备了2000关",
                "你好: 我很久没见到您了，欢迎回来继续挑战！",
                "你累了吗？: 玩Woody Block 2021，休息一下吧"), fire(alarms));
    }

    @Test
    public void otherRemindersLeaveOutTwoOClockOnceItHasPassed() {
        // At 18:00 two o'clock has passed, leaving five delays, and without a qualifier the texts
        // come out in English.
        List<ShadowAlarmManager.ScheduledAlarm> alarms = launchAndStopAt(18);

        assertArmedAfterLaunch(alarms, 2 * HOUR, 22 * HOUR, 2 * DAY, 5 * DAY, 6 * DAY + 22 * HOUR);
        assertEquals(Set.of(
                "Woody Block 2021: Play Woody Block 2021, there are many interesting levels waiting for you.",
                "Woody Block 2021: Have time? I haven't seen you for a while.",
                "Woody Block 2021: Are you free today? Come and play with me!",
                "Woody Block 2021: Take a break, we have prepared 2000 levels",
                "Hello: The game can help you reduce stress and increase positive social interactions."), fire(alarms));
    }
}
