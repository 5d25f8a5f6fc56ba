/*
 * Loads the reminder preferences from an XML resource and keeps the AlarmReceiver1 alarm in step
 * with them. The change listener is registered only while the fragment is resumed. Edits made
 * while it is paused therefore do not re-arm the alarm.
 */
package app.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.lormelin.anxiety.Test.AlarmReceiver1;

import resources.R;

/**
 * Reminder settings: on/off (pref_notification), every 1, 2 or 3 weeks (pref_frequency) and the
 * notification sound (pref_audio). Turning reminders on or changing the frequency while they are
 * on arms the AlarmReceiver1 alarm; turning them off cancels it.
 */
public class ReminderSettingsFragment extends PreferenceFragment
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.reminder_preferences);
    }

    @Override
    public void onResume() {
        super.onResume();
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        // Unregistered before super.onPause so that this call pairs with the registration in
        // onResume and the listener never outlives the resumed state.
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if ("pref_notification".equals(key) || "pref_frequency".equals(key)) {
            Context context = getActivity();
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent i = new Intent(context, AlarmReceiver1.class);
            // Uses the same context, request code 0 and intent as every earlier call, so this
            // PendingIntent matches the one already armed and cancel removes it before any
            // re-arming.
            PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            am.cancel(pi);

            if (prefs.getBoolean("pref_notification", false)) {
                // The frequency in weeks is multiplied by seven days. The default "2" gives 14
                // days, so the first alarm fires 14 days from now and then repeats about every 14
                // days. parseInt throws NumberFormatException on a non-numeric value.
                long interval = AlarmManager.INTERVAL_DAY * 7 * Integer.parseInt(prefs.getString("pref_frequency", "2"));
                long time = System.currentTimeMillis() + interval;
                am.setInexactRepeating(AlarmManager.RTC_WAKEUP, time, interval, pi);
                // BootReceiver re-arms from this time after a reboot.
                prefs.edit().putLong("alarmtime", time).apply();
            }
        }
    }
}
