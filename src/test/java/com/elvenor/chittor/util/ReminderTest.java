/*
 * Robolectric tests for the daily reminder, driven end to end: they read the alarm already
 * scheduled when the test begins, fire its PendingIntent, and run the main looper so the app
 * fetches text from the stubbed server. They then check the posted notification, its tone or
 * vibration, and which screen a tap opens. Setup registers the raw tone with the media shadow and
 * stores each new player's shadow in a field, so tests may read that field only after firing the
 * alarm.
 */
package com.elvenor.chittor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elvenor.chittor.R;
import com.elvenor.chittor.Server;
import com.elvenor.chittor.activity.QuestionAnswerActivity;

import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    @Rule
    public Server server = new Server();
    private Application app;
    private ShadowMediaPlayer tone;

    @Before
    public void hostKnowsTheTone() {
        app = RuntimeEnvironment.getApplication();
        // The media shadow only plays sources registered here; this entry gives the tone a 300 ms
        // duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.elvenor.chittor/" + R.raw.alrm),
                new ShadowMediaPlayer.MediaInfo(300, 0));
        // Keeps the shadow of the latest player created; it stays null if the app never creates
        // one.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> tone = shadow);
    }

    /** Fires the alarm that the app's start scheduled, as the phone does at 07:00. */
    private Notification fireTheAlarm() throws Exception {
        // Exactly one alarm must exist, so a second schedule at startup fails every test here.
        List<ScheduledAlarm> alarms = shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
        assertEquals(1, alarms.size());
        alarms.get(0).operation.send();
        // Runs queued main-thread work so the receiver, the request and the notification all
        // finish before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("/api/APISERVICE/MessageText", server.handle().getPath());
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        return posted.get(0);
    }

    private String text(Notification notification) {
        // The body is a RemoteViews, so it is inflated under a throwaway parent to read the
        // TextView.
        return ((TextView) notification.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.notBodyText))
                .getText().toString();
    }

    @Test
    public void dailyAlarmPostsTheServersReminderThatOpensTheQuiz() throws Exception {
        // The trigger time is read in the default time zone and must be 07:00, repeat daily and
        // wake the device.
        ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().get(0);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);

        server.answer("{\"Message\":\"Success\",\"TextMessage\":\"Wear your helmet today.\"}");
        Notification notification = fireTheAlarm();
        assertEquals("Wear your helmet today.", text(notification));
        assertEquals(ShadowMediaPlayer.State.STARTED, tone.getState());

        // Sending the content intent stands in for a tap, and the next started activity must be
        // the quiz.
        notification.contentIntent.send();
        assertEquals(QuestionAnswerActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedServerPostsTheFixedReminderAndVibrateModeVibrates() throws Exception {
        // The ringer mode is set before firing so the alert path sees vibrate mode.
        app.getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        server.answer(500, "");
        Notification notification = fireTheAlarm();
        assertEquals("You are requested to go through weekly campaign on Road Safety immediately", text(notification));
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }
}
