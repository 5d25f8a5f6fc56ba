/*
 * Robolectric tests for the thought diary. They cover the entry list with its drawer and menu, the
 * three-page form for new and edited entries, the single-entry view with edit and delete,
 * plain-text export, long-press delete, the upgrade of a first-version database, and editing after
 * a draft was thrown away. Entries are inserted straight through DiaryDatabase, and results are
 * checked by querying that database back. Dialogs are reached through the latest dialog
 * Robolectric has recorded, menus are inflated and selected by hand, and started screens are read
 * from the activity shadow's queue of started intents. Most helpers run the main looper after
 * acting, so posted work is done before the next assertion.
 */
package com.lormelin.anxiety.Diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lormelin.anxiety.Breathe.BreatheMainActivity;
import com.lormelin.anxiety.Exposure.ExposureMainActivity;
import com.lormelin.anxiety.Information.InformationMainActivity;
import com.lormelin.anxiety.MainActivity;
import com.lormelin.anxiety.Settings;
import com.lormelin.anxiety.Test.TestMainActivity;
import com.lormelin.anxiety.Videos.GuidedVideoMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.diary.DiaryDatabase;
import resources.R;

@RunWith(RobolectricTestRunner.class)
public class ThoughtDiaryTest {

    private static void idle() {
        // Runs every task that is ready on the main looper, such as dialog display and list layout
        // posted by a click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DiaryDatabase db() {
        // Opens a new DiaryDatabase on the application context each time it is called, so each
        // query sees what the screens have written so far.
        return new DiaryDatabase(RuntimeEnvironment.getApplication()).open();
    }

    /** One saved entry: distress2 -1, one emotion (column emotion1) and one distortion (column distortion10). */
    private static long add(String title, int distress1) {
        // Returns the new row id. The date is fixed at "5/3/24", and the situation, negative
        // thought, challenge and outcome are built from the title, so "Party" gives "Bus Party",
        // "Thought Party", "Challenge Party" and "Outcome Party".
        return db().insertEntry("5/3/24", title, distress1, "Bus " + title, "Thought " + title, "Challenge " + title,
                "Outcome " + title, -1, "Anxious", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "Should statements", "", "", "", "");
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // A null intent is allowed; the screen is then created, started and resumed before the
        // looper runs.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static String next(Activity activity) {
        // Each call takes the next started intent off the shadow's queue, so a loop can check one
        // click at a time; it returns null when nothing was started.
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    /** Inflates the screen's own options menu and selects the item as the window does. */
    private static void menu(Activity activity, int id) {
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        MenuItem item = menu.findItem(id);
        // Selecting through the options panel feature reaches the screen's own item handling, the
        // same path a tap on the menu takes.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
        idle();
    }

    /** The action bar's home (Up or drawer) button. */
    private static void home(Activity activity) {
        // android.R.id.home is the action bar's home button, which some screens use as Up and the
        // list screen uses to open its drawer.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        idle();
    }

    private static AlertDialog dialog() {
        // Runs the looper first, so a dialog that a click posted has been shown before the latest
        // one is fetched.
        idle();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static void button(int which) {
        // which is a DialogInterface button constant, such as BUTTON_POSITIVE to confirm or
        // BUTTON_NEGATIVE to cancel.
        dialog().getButton(which).performClick();
        idle();
    }

    /**
     * Indices are list positions in the latest dialog. In a multi-choice dialog each click toggles
     * an item, so picking an item that is already checked unchecks it, which the edit tests use to
     * swap one choice for another.
     */
    private static void pick(int... items) {
        AlertDialog d = dialog();
        for (int item : items) {
            d.getListView().setSelection(item); // scrolled into view, as a user does before tapping
            idle();
            shadowOf(d).clickOnItem(item);
        }
        idle();
    }

    private static TextView text(Fragment page, int id) {
        // requireView throws if the page's view does not exist yet, so a test fails at once if it
        // reaches a page that has not been created.
        return page.requireView().findViewById(id);
    }

    private static void type(Fragment page, int id, String value) {
        EditText field = page.requireView().findViewById(id);
        // Focuses the field before setting its text, as a user's tap would.
        field.requestFocus();
        field.setText(value);
    }

    private static Cursor row(long id) {
        // Reads a single entry by its row id, as returned by add.
        return db().queryEntry(id);
    }

    private static String col(Cursor c, String name) {
        // getColumnIndexOrThrow fails the test on a misspelled or missing column instead of
        // reading index -1.
        return c.getString(c.getColumnIndexOrThrow(name));
    }

    @Test
    public void listShowsEntriesOrEmptyTextAndItsDrawerAndMenuOpenTheirScreens() {
        CBTAssistantMainActivity empty = start(CBTAssistantMainActivity.class, null);
        // With no entries, the empty-diary text shows and the details area is GONE, not just
        // invisible.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.emptyDiaryText).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.diaryDetails).getVisibility());

        // Added oldest first; the list shows the newest entry first, with its date and title in
        // each row.
        add("Older", 3);
        add("Newer", 4);
        CBTAssistantMainActivity list = start(CBTAssistantMainActivity.class, null);
        assertEquals(View.GONE, list.findViewById(R.id.emptyDiaryText).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.diaryDetails).getVisibility());
        ListView rows = list.findViewById(R.id.diaryList);
        assertEquals(2, rows.getChildCount());
        assertEquals("5/3/24", ((TextView) rows.getChildAt(0).findViewById(R.id.entryDate)).getText().toString());
        assertEquals("Newer", ((TextView) rows.getChildAt(0).findViewById(R.id.entryTitle)).getText().toString());
        assertEquals("Older", ((TextView) rows.getChildAt(1).findViewById(R.id.entryTitle)).getText().toString());

        DrawerLayout drawer = list.findViewById(R.id.drawer_layout);
        home(list);
        // The one-second idle lets the drawer's open animation time pass, and computeScroll
        // advances its slide as a drawn frame would, so the drawer reports itself open.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        drawer.computeScroll(); // the slide's frame, as a draw pass would run it
        idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        ListView sections = list.findViewById(R.id.drawer_list);
        // Drawer rows map to these eight screens in this order; the row count must match, and each
        // click is checked against the intent it queues.
        Class<?>[] targets = {MainActivity.class, InformationMainActivity.class, TestMainActivity.class,
                GuidedVideoMainActivity.class, CBTAssistantMainActivity.class, ExposureMainActivity.class,
                BreatheMainActivity.class, Settings.class};
        assertEquals(targets.length, sections.getAdapter().getCount());
        for (int i = 0; i < targets.length; i++) {
            shadowOf(sections).performItemClick(i);
            assertEquals(targets[i].getName(), next(list));
        }

        // The list's menu opens the instructions and the export screens; the instructions screen
        // is then started once so that its creation is exercised too.
        menu(list, R.id.menuInstructions);
        assertEquals(Instructions.class.getName(), next(list));
        menu(list, R.id.menuExportData);
        assertEquals(ExportData.class.getName(), next(list));
        start(Instructions.class, null);
    }

    @Test
    public void newEntryIsFilledOnThreePagesAndSaved() {
        SharedPreferences draft = RuntimeEnvironment.getApplication().getSharedPreferences("DIARYDATA", Context.MODE_PRIVATE);
        // Leaves behind draft values in the "DIARYDATA" preferences; the saved row later shows
        // that a new entry does not pick them up, for example distortion3 stays empty.
        draft.edit().putString("DISTORTION3", "left over").putInt("DISTRESS2", 9).commit();
        CBTAssistantMainActivity list = start(CBTAssistantMainActivity.class, null);
        list.findViewById(R.id.addEntryButton).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(NewDiaryEntry.class.getName(), open.getComponent().getClassName());

        NewDiaryEntry entry = start(NewDiaryEntry.class, open);
        ViewPager pager = entry.findViewById(R.id.pager);
        // The pager holds three pages, and the tests take them from the fragment manager by
        // position: first, second, third.
        assertEquals(3, pager.getAdapter().getCount());
        Fragment page1 = entry.getSupportFragmentManager().getFragments().get(0);
        Fragment page2 = entry.getSupportFragmentManager().getFragments().get(1);
        Fragment page3 = entry.getSupportFragmentManager().getFragments().get(2);

        type(page1, R.id.entry_title, "Meeting");
        type(page1, R.id.entry_situation, "Talk at work");
        page1.requireView().findViewById(R.id.emotion_button).performClick();
        // In the emotion dialog, item 0 lands in emotion3 ("Sad") and item 8 in emotion1
        // ("Anxious"). After confirming, only those two emotion views show and emotion2 stays
        // GONE.
        pick(0, 8);
        button(DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, text(page1, R.id.emotion3).getVisibility());
        assertEquals(View.VISIBLE, text(page1, R.id.emotion1).getVisibility());
        assertEquals(View.GONE, text(page1, R.id.emotion2).getVisibility());
        page1.requireView().findViewById(R.id.distress_button).performClick();
        // The distress dialog closes on a single pick with no button; item 7 shows "7", so item
        // positions equal scores starting from 0.
        pick(7);
        assertEquals("7", text(page1, R.id.distress_score).getText().toString());

        pager.setCurrentItem(1);
        idle();
        // Moving to the second page hides the first instructions view.
        assertEquals(View.GONE, entry.findViewById(R.id.instructions1).getVisibility());
        type(page2, R.id.H3, "I will fail");
        // L opens the distortion dialog. Item 0 shows view w and item 9 shows view x, and these
        // are saved into distortion1 and distortion10.
        page2.requireView().findViewById(R.id.L).performClick();
        pick(0, 9);
        button(DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, text(page2, R.id.w).getVisibility());
        assertEquals(View.VISIBLE, text(page2, R.id.x).getVisibility());
        assertEquals(View.GONE, text(page2, R.id.D).getVisibility());
        // c4 opens the sample challenges; picking index 1 puts that string from
        // R.array.thoughtChallenges into the challenge field K.
        page2.requireView().findViewById(R.id.c4).performClick();
        pick(1);
        String sample = entry.getResources().getStringArray(R.array.thoughtChallenges)[1];
        assertEquals(sample, text(page2, R.id.K).getText().toString());
        // M opens the cognitive distortions instructions; that screen is then started to check it
        // can be created.
        page2.requireView().findViewById(R.id.M).performClick();
        assertEquals(InstructionsCognitiveDistortions.class.getName(), next(entry));
        start(InstructionsCognitiveDistortions.class, null);

        pager.setCurrentItem(2);
        idle();
        type(page3, R.id.outcome, "It went fine last time");
        page3.requireView().findViewById(R.id.distressButton).performClick();
        pick(2);
        assertEquals("2", text(page3, R.id.numericDistress2).getText().toString());
        // Saving on the third page returns to the list screen, and exactly one row is written,
        // with the distress scores read back as the strings "7" and "2".
        page3.requireView().findViewById(R.id.saveButton).performClick();
        assertEquals(CBTAssistantMainActivity.class.getName(), next(entry));

        Cursor c = db().queryAll();
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("Meeting", col(c, "title"));
        assertEquals("Talk at work", col(c, "situation"));
        assertEquals("7", col(c, "distress1"));
        assertEquals("Sad", col(c, "emotion3"));
        assertEquals("Anxious", col(c, "emotion1"));
        assertEquals("", col(c, "emotion2"));
        assertEquals("I will fail", col(c, "negativethoughts"));
        assertEquals(text(page2, R.id.w).getText().toString(), col(c, "distortion1"));
        assertEquals(text(page2, R.id.x).getText().toString(), col(c, "distortion10"));
        assertEquals("", col(c, "distortion3"));
        assertEquals(sample, col(c, "challenges"));
        assertEquals("It went fine last time", col(c, "outcome"));
        assertEquals("2", col(c, "distress2"));

        // The form's own menu also opens the instructions screen.
        menu(entry, R.id.action_instructions);
        assertEquals(Instructions.class.getName(), next(entry));
    }

    @Test
    public void backOrUpAsksBeforeDiscardingTheDraft() {
        NewDiaryEntry entry = start(NewDiaryEntry.class, null);
        // Up and Back both ask before leaving: the negative button keeps the form open, and the
        // positive button finishes it.
        home(entry);
        button(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(entry.isFinishing());
        entry.onBackPressed();
        button(DialogInterface.BUTTON_POSITIVE);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void tappedEntryShowsAllItHoldsAndIsEditedOrDeleted() {
        long id = add("Party", 6);
        CBTAssistantMainActivity list = start(CBTAssistantMainActivity.class, null);
        shadowOf((ListView) list.findViewById(R.id.diaryList)).performItemClick(0);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(EntryView.class.getName(), open.getComponent().getClassName());

        EntryView view = start(EntryView.class, open);
        // Pairs each expected text with the id of the view that shows it, with the id kept as a
        // string. Each of these views must show its value and be visible.
        String[][] shown = {{"5/3/24", "" + R.id.date1}, {"Party", "" + R.id.date2}, {"Anxious", "" + R.id.emotion1},
                {"6", "" + R.id.anxiety1}, {"Bus Party", "" + R.id.situation2}, {"Thought Party", "" + R.id.alternativeThoughts2},
                {"Should statements", "" + R.id.distortion10}, {"Challenge Party", "" + R.id.challenges2},
                {"Outcome Party", "" + R.id.outcome2}};
        for (String[] s : shown) {
            TextView t = view.findViewById(Integer.parseInt(s[1]));
            assertEquals(s[0], t.getText().toString());
            assertEquals(View.VISIBLE, t.getVisibility());
        }
        // An empty second emotion, an empty first distortion and a final distress of -1 leave
        // their views GONE.
        assertEquals(View.GONE, view.findViewById(R.id.emotion2).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.distortion1).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.anxiety2).getVisibility());

        // Edit opens the form with the edit-entry title and every page filled from the stored row,
        // including the chosen emotion and distortion.
        menu(view, R.id.action_edit);
        NewDiaryEntry edit = start(NewDiaryEntry.class, shadowOf(view).getNextStartedActivity());
        assertEquals(edit.getString(R.string.title_edit_entry), edit.getTitle().toString());
        Fragment page1 = edit.getSupportFragmentManager().getFragments().get(0);
        Fragment page2 = edit.getSupportFragmentManager().getFragments().get(1);
        Fragment page3 = edit.getSupportFragmentManager().getFragments().get(2);
        assertEquals("Party", text(page1, R.id.entry_title).getText().toString());
        assertEquals("Bus Party", text(page1, R.id.entry_situation).getText().toString());
        assertEquals(View.VISIBLE, text(page1, R.id.emotion1).getVisibility());
        assertEquals("6", text(page1, R.id.distress_score).getText().toString());
        assertEquals("Thought Party", text(page2, R.id.H3).getText().toString());
        assertEquals("Challenge Party", text(page2, R.id.K).getText().toString());
        assertEquals(View.VISIBLE, text(page2, R.id.x).getVisibility());
        assertEquals(View.GONE, text(page2, R.id.w).getVisibility());
        assertEquals("Outcome Party", text(page3, R.id.outcome).getText().toString());
        type(page3, R.id.outcome, "Calmer now");
        // Saving an edit updates the same row instead of adding one, and only the changed outcome
        // differs from before.
        page3.requireView().findViewById(R.id.saveButton).performClick();
        assertEquals(1, db().queryAll().getCount());
        Cursor c = row(id);
        assertEquals("Calmer now", col(c, "outcome"));
        assertEquals("Party", col(c, "title"));
        assertEquals("Anxious", col(c, "emotion1"));
        assertEquals("Should statements", col(c, "distortion10"));
        assertEquals("6", col(c, "distress1"));

        // Delete asks first: the negative button keeps the row, and the positive button removes
        // it, opens the list and finishes the entry view.
        menu(view, R.id.action_delete);
        button(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, db().queryAll().getCount());
        menu(view, R.id.action_delete);
        button(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, db().queryAll().getCount());
        assertEquals(CBTAssistantMainActivity.class.getName(), next(view));
        assertTrue(view.isFinishing());
    }

    @Test
    public void exportSharesEveryEntryAsOnePlainText() {
        // A distress of -1 must print as an empty level. No "-1" may appear anywhere in the text,
        // including the final levels, which add always sets to -1.
        add("First", -1);
        add("Second", 5);
        ExportData export = start(ExportData.class, null);
        export.findViewById(R.id.export1).performClick();
        // Export starts a chooser that wraps one ACTION_SEND text/plain intent; its text holds
        // every entry, newest first, each ending with "---".
        Intent chooser = shadowOf(export).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String all = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(all, all.indexOf("Title: Second") < all.indexOf("Title: First"));
        assertTrue(all, all.contains("Title: Second\n\nInitial Anxiety Level: 5\n\nEmotions: \n- Anxious\n\nSituation: Bus Second"));
        assertTrue(all, all.contains("Initial Anxiety Level: \n\nEmotions:"));
        assertTrue(all, all.contains("Distortions: \n- Should statements\n\nChallenge: Challenge First"));
        assertTrue(all, all.contains("Alternative Thoughts: Outcome First\n\nFinal Anxiety Level: \n---"));
        assertFalse(all, all.contains("-1"));
    }

    @Test
    public void longPressOnAnEntryOffersDelete() {
        add("Keep", 1);
        add("Drop", 2);
        CBTAssistantMainActivity list = start(CBTAssistantMainActivity.class, null);
        ListView rows = list.findViewById(R.id.diaryList);
        // Row 0 is "Drop", the newer entry. A long press offers a dialog whose first item is
        // delete, and choosing it removes only that entry from the list and the database.
        assertTrue(rows.getChildAt(0).performLongClick());
        AlertDialog menu = dialog();
        assertEquals(list.getString(R.string.deleteEntry), menu.getListView().getAdapter().getItem(0).toString());
        shadowOf(menu).clickOnItem(0);
        idle();
        assertEquals(1, rows.getAdapter().getCount());
        Cursor c = db().queryAll();
        c.moveToFirst();
        assertEquals("Keep", col(c, "title"));
    }

    @Test
    public void diaryOfTheFirstVersionIsUpgradedAndStillReadEditedAndExported() {
        Context app = RuntimeEnvironment.getApplication();
        // Builds the first-version diary by hand, with emotion1 to emotion4 and distortion1 to
        // distortion14, marks it as version 1, and stores an "Old" entry whose only emotion is
        // emotion4 "Angry".
        android.database.sqlite.SQLiteDatabase v1 = app.openOrCreateDatabase("cbtassistantdata", Context.MODE_PRIVATE, null);
        StringBuilder columns = new StringBuilder("create table diary(_id integer primary key autoincrement, date text not null, "
                + "title text not null, distress1 integer, situation text, negativethoughts text, challenges text, outcome text, "
                + "distress2 integer, emotion1 text, emotion2 text, emotion3 text, emotion4 text");
        for (int i = 1; i <= 14; i++) columns.append(", distortion").append(i).append(" text");
        v1.execSQL(columns.append(")").toString());
        android.content.ContentValues old = new android.content.ContentValues();
        old.put("date", "1/2/20");
        old.put("title", "Old");
        old.put("distress1", 4);
        old.put("distress2", 2);
        for (String name : new String[] {"situation", "negativethoughts", "challenges", "outcome", "emotion1", "emotion2", "emotion3", "emotion4"}) old.put(name, "");
        for (int i = 1; i <= 14; i++) old.put("distortion" + i, "");
        old.put("emotion4", "Angry");
        long id = v1.insert("diary", null, old);
        v1.setVersion(1);
        v1.close();

        // add then writes through DiaryDatabase into the same file, and the list must show both
        // the old entry and the new one.
        add("New", 1);
        CBTAssistantMainActivity list = start(CBTAssistantMainActivity.class, null);
        assertEquals(2, ((ListView) list.findViewById(R.id.diaryList)).getAdapter().getCount());
        // The "Edit" and "EditID" extras open the form on the old row, which shows emotion4 and
        // keeps emotion5 hidden.
        Intent editOld = new Intent().putExtra("Edit", true).putExtra("EditID", id);
        NewDiaryEntry edit = start(NewDiaryEntry.class, editOld);
        Fragment page1 = edit.getSupportFragmentManager().getFragments().get(0);
        assertEquals(View.VISIBLE, text(page1, R.id.emotion4).getVisibility());
        assertEquals(View.GONE, text(page1, R.id.emotion5).getVisibility());
        ExportData export = start(ExportData.class, null);
        export.findViewById(R.id.export1).performClick();
        String all = ((Intent) shadowOf(export).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The upgraded old entry is exported with its initial level 4 and its Angry emotion.
        assertTrue(all, all.contains("Title: Old\n\nInitial Anxiety Level: 4\n\nEmotions: \n- Angry\n\nSituation"));
    }

    @Test
    public void anEditStartsFromTheEntrysOwnChoicesNotFromADiscardedDraft() {
        // First fills a new draft with emotion item 0 and distortion item 2, then throws it away
        // through Back and the positive button.
        long id = add("Party", 6);
        CBTAssistantMainActivity list = start(CBTAssistantMainActivity.class, null);
        list.findViewById(R.id.addEntryButton).performClick();
        NewDiaryEntry draft = start(NewDiaryEntry.class, shadowOf(list).getNextStartedActivity());
        draft.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.emotion_button).performClick();
        pick(0);
        button(DialogInterface.BUTTON_POSITIVE);
        draft.getSupportFragmentManager().getFragments().get(1).requireView().findViewById(R.id.L).performClick();
        pick(2);
        button(DialogInterface.BUTTON_POSITIVE);
        draft.onBackPressed();
        button(DialogInterface.BUTTON_POSITIVE);

        // Opens the stored entry by the "id" extra and edits it.
        EntryView view = start(EntryView.class, new Intent().putExtra("id", id));
        menu(view, R.id.action_edit);
        NewDiaryEntry edit = start(NewDiaryEntry.class, shadowOf(view).getNextStartedActivity());
        Fragment page1 = edit.getSupportFragmentManager().getFragments().get(0);
        Fragment page2 = edit.getSupportFragmentManager().getFragments().get(1);
        page1.requireView().findViewById(R.id.emotion_button).performClick();
        ListView emotions = dialog().getListView();
        // Brings item 8 into view as pick does. The dialog must show the entry's own Anxious
        // choice checked and the draft's item 0 unchecked.
        emotions.setSelection(8);
        idle();
        assertTrue(emotions.isItemChecked(8));
        assertFalse(emotions.isItemChecked(0));
        // Unchecks Anxious (item 8) and checks item 3, which is saved as emotion4 "Angry".
        pick(8, 3);
        button(DialogInterface.BUTTON_POSITIVE);
        page2.requireView().findViewById(R.id.L).performClick();
        ListView distortions = dialog().getListView();
        distortions.setSelection(9);
        idle();
        assertTrue(distortions.isItemChecked(9));
        assertFalse(distortions.isItemChecked(2));
        // Unchecks item 9 (distortion10, view x) and checks item 13, which is saved into
        // distortion14 and shown in view B.
        pick(9, 13);
        button(DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.GONE, text(page2, R.id.x).getVisibility());
        edit.getSupportFragmentManager().getFragments().get(2).requireView().findViewById(R.id.saveButton).performClick();

        // The saved row keeps none of the draft's picks (emotion3 and distortion3 stay empty),
        // holds the two swaps, and keeps distress1 at 6.
        Cursor c = row(id);
        assertEquals("", col(c, "emotion1"));
        assertEquals("Angry", col(c, "emotion4"));
        assertEquals("", col(c, "emotion3"));
        assertEquals("", col(c, "distortion10"));
        assertEquals("", col(c, "distortion3"));
        assertEquals(text(page2, R.id.B).getText().toString(), col(c, "distortion14"));
        assertEquals("6", col(c, "distress1"));
    }
}
