/*
 * Robolectric tests of the anxiety-test section: the main screen's buttons and drawer, the
 * seven-question test with undo, and the Results screen's bands, saved score and reminder. A final
 * test covers the history list with deletion. Answers are given by clicking the four point buttons
 * and the undo view, and the sum reaches Results through the SCORE extra. Each Results build
 * writes a row to ScoreDatabase, which the saved helper and the history screen read back newest
 * first. The order in which a test builds Results screens therefore decides what those reads see.
 */
package com.lormelin.anxiety.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lormelin.anxiety.Breathe.BreatheMainActivity;
import com.lormelin.anxiety.Diary.CBTAssistantMainActivity;
import com.lormelin.anxiety.Exposure.ExposureMainActivity;
import com.lormelin.anxiety.Information.InformationMainActivity;
import com.lormelin.anxiety.MainActivity;
import com.lormelin.anxiety.Settings;
import com.lormelin.anxiety.Videos.GuidedVideoMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import app.core.ScoreDatabase;
import resources.R;

@RunWith(RobolectricTestRunner.class)
public class TestScreensTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Consumes one intent from the shadow's queue and returns its class name, or null when nothing
     * was started.
     */
    private static String started(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Points 0 to 3 index the button array; any other value throws ArrayIndexOutOfBoundsException.
     */
    private static void answer(Activity t, int points) {
        int[] ids = {R.id.zero_point_button, R.id.one_point_button, R.id.two_point_button, R.id.three_point_button};
        t.findViewById(ids[points]).performClick();
    }

    /** The undo button is reached only by android:onClick; it is the layout's last view. */
    private static void undo(Activity t) {
        // This relies on the layout root being a ViewGroup; adding a view after the undo button
        // would make this click that view instead.
        ViewGroup root = (ViewGroup) ((ViewGroup) t.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(root.getChildCount() - 1).performClick();
    }

    /**
     * Every call builds a new Results screen and therefore saves one more score row.
     */
    private static Results results(int score) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Results.class).putExtra("SCORE", score);
        return Robolectric.buildActivity(Results.class, i).setup().get();
    }

    /** A column of the newest saved score. */
    private static String saved(Context c, String column) {
        // Try-with-resources closes the cursor. moveToFirst fails the test when no score has been
        // saved.
        try (Cursor rows = new ScoreDatabase(c).open().getAllScores()) {
            assertTrue(rows.moveToFirst());
            return rows.getString(rows.getColumnIndexOrThrow(column));
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void mainScreenOpensTestHistoryRemindersAndDrawerSections() {
        TestMainActivity a = Robolectric.buildActivity(TestMainActivity.class).setup().get();
        a.findViewById(R.id.start_test_button).performClick();
        assertEquals(com.lormelin.anxiety.Test.Test.class.getName(), started(a));
        a.findViewById(R.id.history_button).performClick();
        assertEquals(HistoryDB.class.getName(), started(a));
        a.findViewById(R.id.notifications_button).performClick();
        assertEquals(Notifications.class.getName(), started(a));

        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        // The toggle takes the home press (its slide animation needs drawing, which Robolectric skips).
        assertTrue(a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        // Opening without animation makes the drawer's list reachable at once.
        drawer.openDrawer(GravityCompat.START, false);
        idle();
        ListView list = a.findViewById(R.id.drawer_list);
        // Same eight sections, in the same order, as the home screen's list in ShellStartTest.
        Class<?>[] sections = {MainActivity.class, InformationMainActivity.class, TestMainActivity.class,
                GuidedVideoMainActivity.class, CBTAssistantMainActivity.class, ExposureMainActivity.class,
                BreatheMainActivity.class, Settings.class};
        assertEquals(sections.length, list.getAdapter().getCount());
        for (int p = 0; p < sections.length; p++) {
            list.performItemClick(list.getAdapter().getView(p, null, list), p, p);
            assertEquals(sections[p].getName(), started(a));
        }
    }

    // Robolectric's ViewAnimator shadow keeps its own displayed child, so the shown question is
    // not read here: the answer count that opens Results and the sum show where undo went.
    @Test
    public void sevenAnswersWithOneUndoSendTheSumToResults() {
        com.lormelin.anxiety.Test.Test t = Robolectric.buildActivity(com.lormelin.anxiety.Test.Test.class).setup().get();
        // -1 means undo. Trace: 3 and 2 are answered, undo removes the 2, then 1, 0, 1, 3 and 3
        // follow. That gives six answers, 3, 1, 0, 1, 3, 3, summing to 11.
        int[] answers = {3, 2, -1, 1, 0, 1, 3, 3};
        for (int p : answers) {
            if (p < 0) undo(t); else answer(t, p);
        }
        // Six answers so far, one short of seven, so Results must not have been started yet.
        assertNull(shadowOf(t).getNextStartedActivity());
        answer(t, 2);
        Intent r = shadowOf(t).getNextStartedActivity();
        assertEquals(Results.class.getName(), r.getComponent().getClassName());
        // 11 + 2 = 13.
        assertEquals(3 + 1 + 0 + 1 + 3 + 3 + 2, r.getIntExtra("SCORE", -1));

        // Back on the test, answers wait for undo, which takes back the last answer's points.
        answer(t, 1);
        assertNull(shadowOf(t).getNextStartedActivity());
        undo(t);
        answer(t, 0);
        // 11 + 0: the ignored answer of 1 added nothing, and undo removed the 2 before the 0 was
        // given.
        assertEquals(3 + 1 + 0 + 1 + 3 + 3 + 0, shadowOf(t).getNextStartedActivity().getIntExtra("SCORE", -1));
    }

    @Test
    public void undoAtTheFirstQuestionOrTwiceStepsBackNoFurther() {
        com.lormelin.anxiety.Test.Test t = Robolectric.buildActivity(com.lormelin.anxiety.Test.Test.class).setup().get();
        // Undo before any answer does nothing. After 3 and 2, two undos remove only the 2, leaving
        // one answer worth 3. Five zeros make six answers and the next zero makes seven, for a
        // total of 3.
        undo(t);
        answer(t, 3);
        answer(t, 2);
        undo(t);
        undo(t);
        for (int i = 0; i < 5; i++) answer(t, 0);
        assertNull(shadowOf(t).getNextStartedActivity());
        answer(t, 0);
        assertEquals(3, shadowOf(t).getNextStartedActivity().getIntExtra("SCORE", -1));
    }

    @Test
    public void resultsShowAdviceSaveScoreAndArmTwoWeekReminder() {
        // 12 falls in the Moderate band, 10 to 14. The expected score text ends with a space.
        Results a = results(12);
        View root = a.getWindow().getDecorView();
        assertEquals("Your score is 12. ", text(root, R.id.scoreText));
        assertEquals(a.getString(R.string.adviceModerate), text(root, R.id.adviceText));
        assertEquals(View.VISIBLE, root.findViewById(R.id.helpGuideButton).getVisibility());

        assertEquals("12", saved(a, "score"));
        assertEquals("Moderate", saved(a, "severity"));
        // A rotation recreates the screen and saves no second row.
        Robolectric.buildActivity(Results.class, a.getIntent()).setup().recreate();
        // Two rows: one from this test's first Results and one from the second build's first
        // creation; the recreate adds none.
        try (Cursor rows = new ScoreDatabase(a).open().getAllScores()) {
            assertEquals(2, rows.getCount());
        }

        // before is taken ahead of the click, so the trigger must be at least 14 × 86,400,000 =
        // 1,209,600,000 ms later.
        long before = System.currentTimeMillis();
        root.findViewById(R.id.reminderButton).performClick();
        AlarmManager am = (AlarmManager) a.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY * 14, alarm.getIntervalMs());
        assertEquals(AlarmReceiver1.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(a);
        assertTrue(prefs.getBoolean("pref_notification", false));
        assertEquals("2", prefs.getString("pref_frequency", null));
        assertEquals(alarm.getTriggerAtMs(), prefs.getLong("alarmtime", 0));
        assertTrue(alarm.getTriggerAtMs() >= before + 1209600000L);
        assertEquals(View.GONE, root.findViewById(R.id.reminderButton).getVisibility());
        // A score of 3 is Minimal, and on that screen the reminder button is expected to be GONE
        // from the start.
        assertEquals(View.GONE, results(3).findViewById(R.id.reminderButton).getVisibility());
    }

    @Test
    public void scoreBandsAtTheirEdges() {
        // The scores sit on each side of the band edges, 4|5, 9|10 and 14|15. So Minimal is up to
        // 4, Mild 5 to 9, Moderate 10 to 14 and Severe from 15.
        int[] scores = {4, 5, 9, 10, 14, 15};
        int[] advice = {R.string.adviceMinimal, R.string.adviceMild, R.string.adviceMild,
                R.string.adviceModerate, R.string.adviceModerate, R.string.adviceSevere};
        String[] severity = {"Minimal", "Mild", "Mild", "Moderate", "Moderate", "Severe"};
        for (int k = 0; k < scores.length; k++) {
            Results a = results(scores[k]);
            assertEquals(a.getString(advice[k]), text(a.getWindow().getDecorView(), R.id.adviceText));
            assertEquals(severity[k], saved(a, "severity"));
            // Below 5 all four resource views are expected to be GONE; from 5 up they are VISIBLE.
            int shown = scores[k] < 5 ? View.GONE : View.VISIBLE;
            for (int id : new int[] {R.id.resourcesHeading, R.id.helpGuideButton, R.id.webMdButton, R.id.wikiMdDivider}) {
                assertEquals("score " + scores[k], shown, a.findViewById(id).getVisibility());
            }
        }
    }

    @Test
    public void historyListsScoresAndDeletesByTapAndLongPress() {
        // Built before any score is saved, so the empty-history view must be visible.
        HistoryDB empty = Robolectric.buildActivity(HistoryDB.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.historyEmpty).getVisibility());
        // Saved in the order 3 then 16. With newest first, 16 is expected at position 0.
        results(3);
        results(16);

        HistoryDB h = Robolectric.buildActivity(HistoryDB.class).setup().get();
        // Idling runs any posted loading and layout work, so getChildAt returns real rows.
        idle();
        ListView list = h.findViewById(R.id.historyList);
        assertEquals(View.GONE, h.findViewById(R.id.historyEmpty).getVisibility());
        assertEquals(2, list.getCount());
        View row = list.getChildAt(0);
        assertEquals("16", text(row, R.id.historyScore));
        assertEquals("Severe", text(row, R.id.historySeverity));
        assertFalse(text(row, R.id.historyDate).isEmpty());

        // A tap and, further down, a long press are each expected to open the same menu whose
        // first item deletes the row.
        list.performItemClick(row, 0, list.getItemIdAtPosition(0));
        chooseDelete();
        assertEquals(1, list.getCount());
        assertEquals("3", text(list.getChildAt(0), R.id.historyScore));

        list.getChildAt(0).performLongClick();
        chooseDelete();
        assertEquals(0, list.getCount());
        assertEquals(View.VISIBLE, h.findViewById(R.id.historyEmpty).getVisibility());
    }

    /**
     * Waits for the latest dialog, checks that its first item reads "Delete entry" and clicks it.
     * Idling then lets the deletion and the list refresh run before counts are read.
     */
    private static void chooseDelete() {
        idle();
        AlertDialog menu = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ListView items = menu.getListView();
        assertEquals("Delete entry", items.getAdapter().getItem(0).toString());
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        idle();
    }
}
