/*
 * Robolectric tests of the test-section reminders. The Notifications settings screen and the
 * Results button each arm one repeating alarm aimed at AlarmReceiver1; a boot broadcast re-arms it
 * from stored preferences, and switching reminders off cancels it. The steps share state through
 * the default shared preferences (pref_notification, pref_frequency, pref_audio, alarmtime) and
 * the AlarmManager shadow's list of scheduled alarms. The firing test plays the system's part for
 * JobScheduler by hand: it wraps a proxy IJobCallback that hands out one work item, starts
 * NotificationService1's job, then checks the notification and alarm time. Frequency values count
 * weeks, so "1", "2" and "3" give 7, 14 and 21 days.
 */
package com.lormelin.anxiety.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.IJobCallback;
import android.app.job.IJobService;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.PersistableBundle;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.widget.ListView;

import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import resources.R;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

    private static final long DAY = AlarmManager.INTERVAL_DAY;
    /**
     * JUnit builds a new instance for each test and Robolectric gives each test a fresh
     * application, so these fields read that test's own app and preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    /** The one armed alarm: it goes to AlarmReceiver1 and repeats every {@code days}. */
    private ShadowAlarmManager.ScheduledAlarm alarmEvery(long days) {
        // Requiring exactly one alarm means a re-arm must replace the earlier alarm, not add a
        // second one. For example, alarmEvery(2) expects an interval of 2 × 86,400,000 =
        // 172,800,000 ms.
        List<ShadowAlarmManager.ScheduledAlarm> all = alarms();
        assertEquals(1, all.size());
        ShadowAlarmManager.ScheduledAlarm alarm = all.get(0);
        assertEquals(DAY * days, alarm.getIntervalMs());
        assertEquals(AlarmReceiver1.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        return alarm;
    }

    /**
     * Idling first runs any pending fragment transaction, so the lookup sees the preference
     * fragment.
     */
    private PreferenceFragment settingsScreen(Notifications a) {
        idle();
        return (PreferenceFragment) a.getFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Positions follow the preference screen's order as these tests use it: 0 is the on/off
     * switch, 1 the frequency list and 2 the sound picker.
     */
    private static void clickRow(PreferenceFragment f, int position) {
        ListView list = f.getView().findViewById(android.R.id.list);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /**
     * Broadcasts are delivered on the main looper, so idling lets the app's boot receiver run
     * before alarms are read.
     */
    private void reboot() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
    }

    /** Switches reminders off on the settings screen, which leaves no alarm armed. */
    private void switchOffLeavesNoAlarm() {
        // Callers leave reminders on before calling this, so one click on row 0 turns them off.
        Notifications a = Robolectric.buildActivity(Notifications.class).setup().get();
        clickRow(settingsScreen(a), 0);
        assertEquals(false, prefs.getBoolean("pref_notification", true));
        assertTrue(alarms().isEmpty());
    }

    @Test
    public void settingsScreenArmsChangesAndCancelsTheReminder() {
        Notifications a = Robolectric.buildActivity(Notifications.class).setup().get();
        assertTrue((a.getSupportActionBar().getDisplayOptions() & androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
        PreferenceFragment f = settingsScreen(a);

        // The first click turns reminders on from the default. The 14-day interval matches
        // frequency "2", and alarmtime is expected to equal the alarm's trigger time.
        clickRow(f, 0);
        assertTrue(prefs.getBoolean("pref_notification", false));
        long armed = alarmEvery(14).getTriggerAtMs();
        assertEquals(armed, prefs.getLong("alarmtime", 0));

        // Row 1 opens the frequency ListPreference's choice dialog. Picking item 0 stores "1",
        // which must replace the alarm with a 7-day one.
        clickRow(f, 1);
        AlertDialog choices = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        choices.getListView().performItemClick(null, 0, 0);
        idle();
        assertEquals("1", prefs.getString("pref_frequency", null));
        alarmEvery(7);

        // Row 2 starts the ringtone picker for a result. Feeding back RESULT_OK with a picked URI
        // should store that URI's string form in pref_audio.
        clickRow(f, 2);
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
        Uri tone = Uri.parse("content://media/internal/audio/media/7");
        shadowOf(a).receiveResult(picker, android.app.Activity.RESULT_OK,
                new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, tone));
        assertEquals(tone.toString(), prefs.getString("pref_audio", null));

        // A second click on the switch turns reminders off and must cancel the alarm rather than
        // leave it armed.
        clickRow(f, 0);
        assertEquals(false, prefs.getBoolean("pref_notification", true));
        assertTrue(alarms().isEmpty());
    }

    @Test
    public void remindersFromResultsAreSwitchedOff() {
        // Results needs a SCORE extra. A score of 7 is used because at score 3 the reminder button
        // is expected to be hidden, as TestScreensTest checks.
        Results results = Robolectric.buildActivity(Results.class,
                new Intent(app, Results.class).putExtra("SCORE", 7)).setup().get();
        results.findViewById(R.id.reminderButton).performClick();
        alarmEvery(14);
        switchOffLeavesNoAlarm();
    }

    @Test
    public void alarmPostsReminderOnDefaultChannelAndMovesAlarmTimeOnByOnePeriod() throws Exception {
        Notifications a = Robolectric.buildActivity(Notifications.class).setup().get();
        PreferenceFragment f = settingsScreen(a);
        clickRow(f, 0);
        ((ListPreference) f.findPreference("pref_frequency")).setValue("1");
        // The frequency set in code just above re-arms the alarm just as the dialog does, hence
        // the 7-day alarm read next.
        long first = prefs.getLong("alarmtime", 0);
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = alarmEvery(7);
        // Firing sends the alarm's saved intent to AlarmReceiver1, which is expected to leave
        // exactly one pending job for NotificationService1.
        shadowOf(am).fireAlarm(alarm);
        idle();

        JobScheduler js = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        List<JobInfo> jobs = js.getAllPendingJobs();
        assertEquals(1, jobs.size());
        JobInfo job = jobs.get(0);
        assertEquals(NotificationService1.class.getName(), job.getService().getClassName());

        // The system's side of the job: it hands out one work item, then none.
        final JobWorkItem[] queue = {new JobWorkItem(shadowOf(alarm.operation).getSavedIntent())};
        final Binder callback = new Binder();
        // dequeueWork returns the single queued item once and null afterwards, which tells the job
        // there is no more work. asBinder returns the callback binder. Every other callback gets
        // true where a boolean is expected and null otherwise.
        IJobCallback system = (IJobCallback) Proxy.newProxyInstance(IJobCallback.class.getClassLoader(),
                new Class<?>[] {IJobCallback.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "dequeueWork": { JobWorkItem w = queue[0]; queue[0] = null; return w; }
                        case "asBinder": return callback;
                        default: return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                    }
                });
        // attachInterface makes the binder's queryLocalInterface return the proxy, so code that
        // turns this binder back into an IJobCallback reaches the proxy in-process.
        callback.attachInterface(system, "android.app.job.IJobCallback");
        // Only the callback binder and the job id carry meaning here; the remaining arguments are
        // empty bundles, nulls and false flags.
        JobParameters params = new JobParameters(callback, null, job.getId(), new PersistableBundle(),
                new Bundle(), null, 0, false, false, false, null, null, null);

        // Runs any AsyncTask the service starts inline on the calling thread, so its work is done
        // by the idle below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        NotificationService1 service = Robolectric.buildService(NotificationService1.class).create().get();
        // onBind returns the JobService's binder, and startJob on it is the call through which the
        // job receives the parameters built above.
        IJobService.Stub.asInterface(service.onBind(new Intent())).startJob(params);
        idle();

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The reminder is expected under notification id 1.
        Notification n = shadowOf(nm).getNotification(1);
        assertNotNull(n);
        assertEquals("Test Reminder", shadowOf(n).getContentTitle().toString());
        assertEquals("default", n.getChannelId());
        assertNotNull(nm.getNotificationChannel("default"));
        // Posting the reminder moves alarmtime on by one period: first + 7 × 86,400,000 = first +
        // 604,800,000 ms.
        assertEquals(first + DAY * 7, prefs.getLong("alarmtime", 0));
    }

    @Test
    public void rebootRearmsAtTheStoredFrequencyUntilSwitchedOff() {
        // Preferences are written directly with commit, so they are stored before the boot
        // broadcast, without using the settings screen.
        prefs.edit().putBoolean("pref_notification", true).putString("pref_frequency", "1")
                .putLong("alarmtime", 123456789L).commit();
        reboot();
        // The boot path takes the trigger time from the stored alarmtime unchanged, even for a
        // time far in the past like this one.
        assertEquals(123456789L, alarmEvery(7).getTriggerAtMs());
        switchOffLeavesNoAlarm();
    }

    @Test
    public void eachFrequencyIsArmedBySettingsAndAfterReboot() {
        Notifications a = Robolectric.buildActivity(Notifications.class).setup().get();
        PreferenceFragment f = settingsScreen(a);
        clickRow(f, 0);
        ListPreference frequency = (ListPreference) f.findPreference("pref_frequency");
        // The values are set in mixed order so that every step changes the interval from the
        // previous one.
        String[] values = {"3", "1", "2"};
        for (String v : values) {
            frequency.setValue(v);
            // For example, "3" gives 7 × 3 = 21 days.
            long days = 7 * Long.parseLong(v);
            alarmEvery(days);
            // After the reboot there is still exactly one alarm with the same interval, which
            // shows the boot path reads pref_frequency.
            reboot();
            alarmEvery(days);
        }
    }

    @Test
    public void remindersOffArmNothing() {
        // Reminders were never switched on in this fresh app, so neither a frequency change nor a
        // reboot with an alarmtime stored may arm anything.
        Notifications a = Robolectric.buildActivity(Notifications.class).setup().get();
        ((ListPreference) settingsScreen(a).findPreference("pref_frequency")).setValue("3");
        assertTrue(alarms().isEmpty());
        prefs.edit().putLong("alarmtime", 123456789L).commit();
        reboot();
        assertTrue(alarms().isEmpty());
    }
}
