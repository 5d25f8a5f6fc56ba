/*
 * Robolectric tests that drive the exposure screens from end to end and check their results in the
 * app's default SharedPreferences and in the intents each screen starts. The helpers write fears
 * in a flat key scheme: "fearNname", "fearNnumber", "fearNdone" and "fearNtaskT", "fearNratingT",
 * "fearNboolT" per task, plus the shared "fearnumber" count. Most tests seed fears with storeFear,
 * then start screens, type, click, pick menu items and close dialogs. They then read the
 * preferences back with stored and compare them to an expected array. After each click, menu pick
 * or dialog button the main looper is idled, so posted work and new dialogs settle before anything
 * is asserted.
 */
package com.lormelin.anxiety.Exposure;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lormelin.anxiety.Breathe.BreatheMainActivity;
import com.lormelin.anxiety.Diary.CBTAssistantMainActivity;
import com.lormelin.anxiety.Information.InformationMainActivity;
import com.lormelin.anxiety.MainActivity;
import com.lormelin.anxiety.Settings;
import com.lormelin.anxiety.Test.TestMainActivity;
import com.lormelin.anxiety.Videos.GuidedVideoMainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.resources.IdRes;
import app.resources.ItemIds;
import app.resources.StringRes;
import resources.R;

/**
 * Robolectric gives each test a fresh application, so every test here starts with no stored fears.
 */
@RunWith(RobolectricTestRunner.class)
public class ExposureTest {

    // ---- helpers ----

    static SharedPreferences prefs() {
        // Every helper reads and writes this one store, the application's default
        // SharedPreferences.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static String str(int id) {
        // Tests compare messages to the string resource, not to a typed copy of the text.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Stores fear n as CreateHierarchy does; tasks are "task:rating" or "task:rating:done". */
    static void storeFear(int n, String name, String... tasks) {
        // Each task spec is split on ':' into task text and rating, and any third part marks the
        // task done, so task text must not contain a colon. Example: storeFear(2, "Heights",
        // "Balcony:40", "Lift:70:x") writes fear2task1=Balcony, fear2rating1=40, fear2bool1=false,
        // fear2bool2=true, then fear2number=2 and fear2done=1.
        SharedPreferences.Editor e = prefs().edit();
        int done = 0;
        for (int t = 1; t <= tasks.length; t++) {
            String[] p = tasks[t - 1].split(":");
            e.putString("fear" + n + "task" + t, p[0]).putString("fear" + n + "rating" + t, p[1]);
            e.putBoolean("fear" + n + "bool" + t, p.length > 2);
            if (p.length > 2) done++;
        }
        // fearnumber only rises to n and never falls, so storing fear 10 a second time leaves it
        // at 10. commit writes every key at once and synchronously, before any screen is started.
        e.putString("fear" + n + "name", name).putInt("fear" + n + "number", tasks.length)
                .putInt("fear" + n + "done", done).putInt("fearnumber", Math.max(n, prefs().getInt("fearnumber", 0)))
                .commit();
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup takes the activity through create, start, resume and making it visible, so views
        // and the menu are ready. A null intent is used for screens that need no extras.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Checks that `from` started `cls` and starts it with that intent. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so each
        // call sees the next launch and not one already checked.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(cls, next);
    }

    /** Selects an item of the screen's own options menu. */
    static void menu(Activity a, int id) {
        // The menu is filled by the screen's own onCreateOptionsMenu, so an item the screen
        // doesn't offer fails at assertNotNull instead of passing without effect.
        RoboMenu menu = new RoboMenu(a);
        a.onCreateOptionsMenu(menu);
        MenuItem item = menu.findItem(id);
        assertNotNull(item);
        a.onOptionsItemSelected(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        // performClick returns true only when a click listener ran, so clicking a view with no
        // listener fails the test.
        assertTrue(a.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Text is set directly with no key events. It is read back when the screen saves.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Only the view's own visibility is checked, not that of its parents.
     */
    static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The message of the dialog now showing (which is then closed by its own button), or null. */
    static String dialog(int button) {
        // A dialog that was created earlier but is closed now counts as none, so callers can
        // assert that no dialog is showing. The dialog must be an androidx AlertDialog with a
        // message view, and the chosen button must be visible.
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return null;
        String message = ((TextView) d.findViewById(android.R.id.message)).getText().toString();
        Button b = ((AlertDialog) d).getButton(button);
        assertTrue(b.getVisibility() == View.VISIBLE && b.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    static String dialog() {
        // The neutral button is used for dialogs that only show a message.
        return dialog(DialogInterface.BUTTON_NEUTRAL);
    }

    /** Whether a switcher child shows one of these texts (the shadow of ViewAnimator keeps its own index). */
    static boolean switcherShows(Activity a, int id, String... texts) {
        // Every child is checked, not only the displayed one, so the text may sit in the current
        // child or in the one before it. Each child must be a TextView.
        ViewGroup switcher = a.findViewById(id);
        for (int i = 0; i < switcher.getChildCount(); i++) {
            if (Arrays.asList(texts).contains(((TextView) switcher.getChildAt(i)).getText().toString())) return true;
        }
        return false;
    }

    static String[] stored(int n) {
        // The reverse of storeFear: element 0 is "name done" and each later element is
        // "task:rating", with ":done" added when that task's bool is set. The array length is
        // fearNnumber + 1, so a fear that is not stored reads as the single element " 0".
        String[] s = new String[prefs().getInt("fear" + n + "number", 0) + 1];
        s[0] = prefs().getString("fear" + n + "name", "") + " " + prefs().getInt("fear" + n + "done", 0);
        for (int t = 1; t < s.length; t++) {
            s[t] = prefs().getString("fear" + n + "task" + t, "") + ":" + prefs().getString("fear" + n + "rating" + t, "")
                    + (prefs().getBoolean("fear" + n + "bool" + t, false) ? ":done" : "");
        }
        return s;
    }

    // ---- jobs ----

    @Test
    public void listShowsFearsAndOpensScreensAndSections() {
        // With nothing stored and no intent, the empty-state title, subtitle and action show, and
        // there is no first row.
        ExposureMainActivity empty = start(ExposureMainActivity.class, null);
        assertTrue(shown(empty, IdRes.emptyTitle) && shown(empty, IdRes.emptySubtitle) && shown(empty, IdRes.emptyAction));
        assertFalse(shown(empty, IdRes.fearRow1) || shown(empty, IdRes.emptyHint));

        // Ten fears, each with one of three tasks done. Fear 10 is then rewritten with four tasks,
        // two of them done, so its progress reads done over total, "2/4".
        for (int n = 1; n <= 10; n++) storeFear(n, "Fear " + n, "a:10:x", "b:30", "c:50");
        storeFear(10, "Crowds", "a:10", "b:30:x", "c:50:x", "d:90");
        ExposureMainActivity list = start(ExposureMainActivity.class, null);
        assertFalse(shown(list, IdRes.emptyTitle));
        assertEquals("Fear 1", text(list, IdRes.fearName1));
        assertEquals("1/3", text(list, IdRes.fearProgress1));
        assertTrue(shown(list, IdRes.fearRow10));
        assertEquals("Crowds", text(list, IdRes.fearName10));
        assertEquals("2/4", text(list, IdRes.fearProgress10));
        click(list, IdRes.fearRow10);
        // A row click passes its slot number as the "fear" int extra. That launch is removed from
        // the queue here, so follow below sees the add-fear screen.
        assertEquals(10, shadowOf(list).getNextStartedActivity().getIntExtra("fear", 0));

        click(list, IdRes.addFearButton);
        follow(list, SelectFear.class);
        menu(list, IdRes.actionInfo);
        follow(list, Info.class);

        ListView drawer = list.findViewById(IdRes.drawerList);
        // The drawer rows must match this order, one screen per row.
        Class<?>[] sections = {MainActivity.class, InformationMainActivity.class, TestMainActivity.class,
                GuidedVideoMainActivity.class, CBTAssistantMainActivity.class, ExposureMainActivity.class,
                BreatheMainActivity.class, Settings.class};
        assertEquals(sections.length, drawer.getCount());
        for (int i = 0; i < sections.length; i++) {
            // Each row is clicked with a freshly built row view, and its launch is removed from
            // the queue at once, so the next pass reads its own intent.
            drawer.performItemClick(drawer.getAdapter().getView(i, null, drawer), i, i);
            assertEquals(sections[i].getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void selectFearAndCreateHierarchyAddTheNextFear() {
        // Fear 1 already exists, so the new fear must go into slot 2.
        storeFear(1, "Dogs", "a:10");
        SelectFear select = start(SelectFear.class, null);
        // Saving with no name shows a message and starts nothing.
        click(select, IdRes.saveFearButton);
        assertEquals(str(StringRes.emptyFearMessage), dialog());
        assertNull(shadowOf(select).getNextStartedActivity());

        type(select, IdRes.fearNameInput, "Heights");
        click(select, IdRes.saveFearButton);
        CreateHierarchy create = follow(select, CreateHierarchy.class);
        assertEquals("Heights", text(create, IdRes.fear_name));
        type(create, IdRes.task1, "Look down from a balcony");
        type(create, IdRes.rating1, "40");
        type(create, IdRes.task2, "Ride a glass lift");
        type(create, IdRes.rating2, "70");
        // Saving writes fear 2 with no tasks done, raises fearnumber to 2 and opens the list.
        menu(create, IdRes.action_save);

        assertEquals(2, prefs().getInt("fearnumber", 0));
        assertArrayEquals(new String[] {"Heights 0", "Look down from a balcony:40", "Ride a glass lift:70"}, stored(2));
        ExposureMainActivity list = follow(create, ExposureMainActivity.class);
        assertEquals("Heights", text(list, IdRes.fearName2));
        assertEquals("0/2", text(list, IdRes.fearProgress2));
    }

    @Test
    public void hierarchyShowsTasksAndOpensSessionAndEdit() {
        storeFear(1, "Dogs", "a:10");
        storeFear(2, "Heights", "Balcony:40", "Glass lift:70:x", "Roof:90");
        // The "fear" extra picks slot 2. Fear 1 is there so that the slot really matters.
        HierarchyView view = start(HierarchyView.class, new Intent().putExtra("fear", 2));
        assertEquals("Balcony", text(view, IdRes.taskText1));
        // Ratings show as rating + "/100". Only three tasks are stored, so row 4 is hidden.
        assertEquals("70/100", text(view, IdRes.ratingText2));
        assertEquals("Roof", text(view, IdRes.taskText3));
        assertFalse(shown(view, IdRes.taskLayout4));
        ImageView pending = view.findViewById(IdRes.icon1), done = view.findViewById(IdRes.icon2);
        // The done and pending icons are told apart by the resource each drawable was made from.
        assertEquals(ItemIds.completed, shadowOf(done.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.task_pending, shadowOf(pending.getDrawable()).getCreatedFromResId());

        click(view, IdRes.taskLayout2);
        // A tapped task opens a session with the task as the title and its rating in the switcher.
        ExposureExperience session = follow(view, ExposureExperience.class);
        assertEquals("Glass lift", session.getSupportActionBar().getTitle());
        assertTrue(switcherShows(session, IdRes.rating_switcher, "70/100"));

        menu(view, IdRes.edit);
        Edit edit = follow(view, Edit.class);
        assertEquals("Heights", text(edit, IdRes.fear_name));
        assertEquals("Glass lift", text(edit, IdRes.task2));
    }

    @Test
    public void sessionNeedsRatingRunsTimerAndFinishSavesDone() throws Exception {
        storeFear(1, "Heights", "Balcony:40:x", "Glass lift:70", "Roof:90");
        HierarchyView view = start(HierarchyView.class, new Intent().putExtra("fear", 1));
        click(view, IdRes.taskLayout2);
        // The controller is kept so that this same session can be paused and resumed later.
        ActivityController<ExposureExperience> controller = Robolectric.buildActivity(ExposureExperience.class,
                shadowOf(view).getNextStartedActivity()).setup();
        ExposureExperience s = controller.get();

        click(s, IdRes.start_button);
        assertEquals(str(StringRes.rating_required), dialog());
        // An empty rating and 101 are both refused, so valid ratings stop at 100. The bad value
        // labels any failure.
        for (String bad : new String[] {"", "101"}) {
            type(s, IdRes.rating_input, bad);
            click(s, IdRes.submit_button);
            assertEquals(bad, str(StringRes.rating_invalid), dialog());
        }
        type(s, IdRes.rating_input, "60");
        click(s, IdRes.submit_button);
        assertTrue(switcherShows(s, IdRes.rating_switcher, "60/100"));

        // Starting turns the button into the finish button, hides the complete button and shows
        // one of the exposure prompts.
        click(s, IdRes.start_button);
        assertEquals(str(StringRes.finish_exposure), text(s, IdRes.start_button));
        assertFalse(shown(s, IdRes.complete_button));
        String[] prompts = s.getResources().getStringArray(R.array.exposure_prompts);
        assertTrue(switcherShows(s, IdRes.prompt_switcher, prompts));
        // The timer runs on real time: after 1.3 s of sleep, idling runs the due ticks, and the
        // "mm:ss" text should read one or two seconds.
        Thread.sleep(1300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(s, IdRes.timer_text).matches("00:0[12]"));
        // Leaving the screen stops the ticks; coming back goes on counting.
        int before = Integer.parseInt(text(s, IdRes.timer_text).substring(3));
        controller.pause().resume();
        Thread.sleep(2600);
        shadowOf(Looper.getMainLooper()).idle();
        // After a pause and resume and 2.6 s more, the seconds have grown by at least two, so the
        // count went on and was not reset.
        assertTrue(Integer.parseInt(text(s, IdRes.timer_text).substring(3)) >= before + 2);

        click(s, IdRes.start_button);
        // Pressing finish asks first. The negative button stays on the screen, starts nothing and
        // leaves task 2 not done.
        assertEquals(str(StringRes.leave_message), dialog(DialogInterface.BUTTON_NEGATIVE));
        assertNull(shadowOf(s).getNextStartedActivity());
        assertFalse(prefs().getBoolean("fear1bool2", false));

        type(s, IdRes.rating_input, "20");
        click(s, IdRes.submit_button);
        // With a rating of 20 entered, finish marks task 2 done and raises the done count to 2.
        // The stored rating stays 70.
        click(s, IdRes.start_button);
        assertArrayEquals(new String[] {"Heights 2", "Balcony:40:done", "Glass lift:70:done", "Roof:90"}, stored(1));
        assertEquals("2/3", text(follow(s, ExposureMainActivity.class), IdRes.fearProgress1));

        menu(s, IdRes.action_instructions);
        // The instructions screen gets the fear number under the "fearnumber" key, not under
        // "fear".
        assertEquals(1, follow(s, ExposureInstructions.class).getIntent().getIntExtra("fearnumber", 0));
        controller.pause();
    }

    @Test
    public void editSavesChangesAndReportsMissingNameOrRating() {
        storeFear(1, "Heights", "Balcony:40:x", "Glass lift:70:x", "Roof:90");
        Edit edit = start(Edit.class, new Intent().putExtra("fearnumber", 1));
        // An empty name blocks saving first. Then an empty rating in row 3 blocks it too, and the
        // stored name is left unchanged.
        type(edit, IdRes.fear_name, "");
        menu(edit, IdRes.action_save);
        assertEquals(str(StringRes.missing_fear_name), dialog());
        type(edit, IdRes.fear_name, "High places");
        type(edit, IdRes.rating3, "");
        menu(edit, IdRes.action_save);
        assertEquals(str(StringRes.missing_task_or_rating), dialog());
        assertNull(shadowOf(edit).getNextStartedActivity());
        assertEquals("Heights", prefs().getString("fear1name", ""));

        // Changing task 2's text clears its done flag, while Balcony keeps its flag after only its
        // rating changes. So done drops from 2 to 1, and the new row 4 is added as a fourth task.
        type(edit, IdRes.rating3, "85");
        type(edit, IdRes.task2, "Glass lift, top floor");
        type(edit, IdRes.rating1, "35");
        type(edit, IdRes.task4, "Plane");
        type(edit, IdRes.rating4, "100");
        menu(edit, IdRes.action_save);
        assertArrayEquals(new String[] {"High places 1", "Balcony:35:done", "Glass lift, top floor:70", "Roof:85",
                "Plane:100"}, stored(1));
        assertEquals("1/4", text(follow(edit, ExposureMainActivity.class), IdRes.fearProgress1));
    }

    @Test
    public void deleteAfterConfirmRemovesThisFearAndMovesLaterOnesDown() {
        // Four fears with one task each, in slots 1 to 4, and slot 2 is deleted.
        for (int n = 1; n <= 4; n++) storeFear(n, "Fear " + n, "task " + n + ":" + (10 * n));
        Edit edit = start(Edit.class, new Intent().putExtra("fearnumber", 2));
        click(edit, IdRes.delete_button);
        // Cancelling with the negative button keeps all four fears.
        assertEquals(str(StringRes.delete_message), dialog(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(4, prefs().getInt("fearnumber", 0));
        click(edit, IdRes.delete_button);
        // Confirming removes fear 2 and moves fears 3 and 4 down one slot each, so the list no
        // longer has row 4.
        dialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(3, prefs().getInt("fearnumber", 0));
        assertArrayEquals(new String[] {"Fear 1 0", "task 1:10"}, stored(1));
        assertArrayEquals(new String[] {"Fear 3 0", "task 3:30"}, stored(2));
        assertArrayEquals(new String[] {"Fear 4 0", "task 4:40"}, stored(3));
        ExposureMainActivity list = follow(edit, ExposureMainActivity.class);
        assertEquals("Fear 3", text(list, IdRes.fearName2));
        assertFalse(shown(list, IdRes.fearRow4));
    }

    // ---- rules ----

    /** The last of ten slots has no later fear to move down: deleting it blanks it. */
    @Test
    public void deletingTheTenthFearLeavesNine() {
        // All ten slots are full, each fear with its one task done.
        for (int n = 1; n <= 10; n++) storeFear(n, "Fear " + n, "task:50:x");
        Edit edit = start(Edit.class, new Intent().putExtra("fearnumber", 10));
        click(edit, IdRes.delete_button);
        dialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(9, prefs().getInt("fearnumber", 0));
        assertArrayEquals(new String[] {"Fear 9 1", "task:50:done"}, stored(9));
        // Slot 9 is left as it was and slot 10 reads as empty.
        assertArrayEquals(new String[] {" 0"}, stored(10));
        // The default here is true, so reading false means the key is kept and set to false, not
        // removed.
        assertFalse(prefs().getBoolean("fear10bool1", true));
    }

    /**
     * Erased tasks leave the hierarchy and the later ones move up, also two erased side by side;
     * a task typed below an empty row moves up to it.
     */
    @Test
    public void editErasingTasksMovesLaterTasksUp() {
        // Five tasks: B and D are done. Rows 2 and 3 (B and C) are cleared.
        storeFear(1, "Heights", "A:10", "B:20:x", "C:30", "D:40:x", "E:50");
        Edit edit = start(Edit.class, new Intent().putExtra("fearnumber", 1));
        for (int id : new int[] {IdRes.task2, IdRes.rating2, IdRes.task3, IdRes.rating3}) type(edit, id, "");
        menu(edit, IdRes.action_save);
        // D and E move up to rows 2 and 3, and D keeps its done flag. B was removed, so the done
        // count falls to 1.
        assertArrayEquals(new String[] {"Heights 1", "A:10", "D:40:done", "E:50"}, stored(1));

        edit = start(Edit.class, new Intent().putExtra("fearnumber", 1));
        // With three tasks left, row 4 is empty, so F typed into row 5 is saved as task 4 and row
        // 5 is hidden.
        type(edit, IdRes.task5, "F");
        type(edit, IdRes.rating5, "60");
        menu(edit, IdRes.action_save);
        HierarchyView view = start(HierarchyView.class, new Intent().putExtra("fear", 1));
        assertEquals("F", text(view, IdRes.taskText4));
        assertEquals("60/100", text(view, IdRes.ratingText4));
        assertFalse(shown(view, IdRes.taskLayout5));
    }

    /** CreateHierarchy's own checks, the rows it keeps, and the ten fears the list can show. */
    @Test
    public void createHierarchyRefusesBadInputAndAnEleventhFear() {
        // The "title" extra gives the fear's name.
        CreateHierarchy create = start(CreateHierarchy.class, new Intent().putExtra("title", "Dogs"));
        // Saving with no tasks at all, and then with a rating of 101, gives two different
        // messages, and nothing is written.
        menu(create, IdRes.action_save);
        assertEquals(str(R.string.missing_tasks), dialog());
        type(create, IdRes.task1, "Pet a puppy");
        type(create, IdRes.rating1, "101");
        menu(create, IdRes.action_save);
        assertEquals(str(R.string.rating_out_of_range), dialog());
        assertEquals(0, prefs().getInt("fearnumber", 0));

        type(create, IdRes.task1, "");
        type(create, IdRes.rating1, "");
        // The add-task button shows row 6.
        click(create, IdRes.add_task_button);
        assertTrue(shown(create, IdRes.task_row6));
        type(create, IdRes.task6, "Walk past a big dog");
        // "080" is stored as "80", so the rating is turned into a number before it is saved. Row 1
        // was cleared, so only row 6 is kept, in slot 1.
        type(create, IdRes.rating6, "080");
        menu(create, IdRes.action_save);
        assertArrayEquals(new String[] {"Dogs 0", "Walk past a big dog:80"}, stored(1));

        // Slots 2 to 10 are filled, so saving from this screen again would make an eleventh fear.
        // It is refused, and slot 10 keeps its own fear.
        for (int n = 2; n <= 10; n++) storeFear(n, "Fear " + n, "a:10");
        menu(create, IdRes.action_save);
        assertEquals(str(R.string.too_many_fears), dialog());
        assertEquals(10, prefs().getInt("fearnumber", 0));
        assertEquals("Fear 10", prefs().getString("fear10name", ""));
    }

    /** Every three minutes a new prompt; every five the keyboard opens and the reminder sounds. */
    @Test
    public void timerTicksBringPromptsAndTheReminderSound() {
        // The session is started straight from extras, with the rating already set and the key of
        // its task's done flag in "boolean".
        ExposureExperience s = start(ExposureExperience.class, new Intent().putExtra("title", "Roof")
                .putExtra("rating", "90/100").putExtra("boolean", "fear1bool3").putExtra("fear", 1));
        ((TextView) s.findViewById(IdRes.rating_input)).requestFocus();
        // The counters and timerHandler are set and called directly, so one handleMessage call is
        // one tick: 2:59 becomes 3:00 and shows one of s.prompts. The handler is given no message.
        s.minutes = 2;
        s.seconds = 59;
        s.timerHandler.handleMessage(null);
        assertEquals("03:00", text(s, IdRes.timer_text));
        assertTrue(switcherShows(s, IdRes.prompt_switcher, s.prompts));

        // ShadowMediaPlayer accepts only sources that have media info, so every source gets a 300
        // ms track, and each player created is recorded.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // The tick from 4:59 to 5:00 creates exactly one player, for rating_reminder, and starts
        // it. It also shows the soft keyboard for the rating field, which was given focus above.
        s.minutes = 4;
        s.seconds = 59;
        s.timerHandler.handleMessage(null);
        assertEquals("05:00", text(s, IdRes.timer_text));
        assertEquals(1, players.size());
        assertEquals(R.raw.rating_reminder, players.get(0).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        InputMethodManager imm = (InputMethodManager) s.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(imm).isSoftInputVisible());
    }
}
