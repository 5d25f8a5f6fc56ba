/*
 * Re-arms the repeating reminder alarm after the device restarts, because alarms set with
 * AlarmManager do not survive a reboot. It reads the stored first trigger time, the week count and
 * the on/off switch from default shared preferences, the same keys that Results and
 * NotificationService1 write.
 */
package com.lormelin.anxiety.Test;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

public class BootReceiver extends BroadcastReceiver {

    /*
    Set the alarm again after boot.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            AlarmManager am =( AlarmManager ) context.getSystemService(Context.ALARM_SERVICE);
            Intent i = new Intent(context, AlarmReceiver1.class);
            PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT| PendingIntent.FLAG_IMMUTABLE);
            // This PendingIntent matches the one Results arms, with the same receiver and request
            // code 0, so cancelling first clears any existing schedule before rescheduling.
            am.cancel(pi);

            long time = prefs.getLong("alarmtime", 0);
            String frequency = prefs.getString("pref_frequency", "2");
            // set to trigger alarm

            boolean notificationsEnabled = prefs.getBoolean("pref_notification", false);

            // When notifications are off, or the frequency is not 1, 2 or 3, the alarm stays
            // cancelled.
            if(notificationsEnabled)
            {


                // Frequency n sets a period of n × 7 days starting from the stored alarmtime; for
                // example, "3" gives INTERVAL_DAY × 21.
                if(frequency.equals("1"))
                {
                    //One week
                    am.setInexactRepeating(AlarmManager.RTC_WAKEUP, time, AlarmManager.INTERVAL_DAY * 7, pi);
                    Log.d("DepTest","Notification every week");
                } else if(frequency.equals("2"))
                {
                    //2 weeks
                    am.setInexactRepeating(AlarmManager.RTC_WAKEUP, time, AlarmManager.INTERVAL_DAY * 14, pi);
                    Log.d("DepTest","Notification every 2 weeks");
                } else if(frequency.equals("3"))
                {
                    //3 weeks
                    am.setInexactRepeating(AlarmManager.RTC_WAKEUP, time, AlarmManager.INTERVAL_DAY * 21, pi);
                    Log.d("DepTest","Notification every 3 weeks");
                }
            }
        }
    }
}
