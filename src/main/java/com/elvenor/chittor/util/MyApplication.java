/*
 * Schedules a daily wake-up broadcast to MyBroadcastReceiver at about 07:00. On app start, a flag
 * in the SpCredentials preferences records that scheduling has happened, so later starts skip it.
 */
package com.elvenor.chittor.util;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class MyApplication extends Application {
    private SharedPreferences spCred = null;
    private boolean isAlarmSet = false;

    @Override
    public void onCreate() {
        super.onCreate();
        spCred = getSharedPreferences("SpCredentials", MODE_PRIVATE);

        // Once stored as true, later onCreate calls skip scheduling until the preferences are
        // cleared.
        isAlarmSet = spCred.getBoolean("IS_ALARM", false);
        if(!isAlarmSet) {
            spCred.edit().putBoolean("IS_ALARM", true).apply();
            startAlert();
        }
    }

    public void startAlert() {
        Intent intent = new Intent(this, MyBroadcastReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                this.getApplicationContext(), 243243, intent,PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);


        GregorianCalendar calendar = new GregorianCalendar();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        // Already past the daily alarm time: start from the next day
        if(hour >= 7){
            // Adding to DAY_OF_WEEK advances the date by one day. For example, 08:15 becomes 07:00
            // tomorrow.
            calendar.add(Calendar.DAY_OF_WEEK, 1);
        }
        calendar.set(Calendar.HOUR_OF_DAY, 7);
        calendar.set(Calendar.MINUTE, 00);
        calendar.set(Calendar.SECOND, 00);

        am.cancel(pendingIntent);

        // An inexact repeating alarm lets the system batch delivery, so it may drift from 07:00;
        // RTC_WAKEUP wakes the device.
        am.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, pendingIntent);
    }
}
