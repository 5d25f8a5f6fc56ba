/*
 * Robolectric tests for the guided-video screens: a hub whose three buttons each start one list
 * activity, and three list activities whose rows show a title and icon and open a link when
 * tapped. start builds and sets up an activity, then drains the main looper so that work posted
 * during setup has run before any assertion. The list test calls StudyTracker.enroll before
 * opening the lists. Afterwards it reads the study SQLite database to tie the taps to logged Event
 * rows. Drawer checks are handed to the helper in InformationMainActivityTest.
 */
package com.lormelin.anxiety.Videos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lormelin.anxiety.Information.InformationMainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.resources.StudyTracker;
import resources.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class GuidedVideoMainActivityTest {

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void hubButtonsOpenTheListsAndDrawerOpensEachSection() {
        GuidedVideoMainActivity hub = start(GuidedVideoMainActivity.class, null);
        int[] buttons = {R.id.meditationButton, R.id.soundsButton, R.id.talksButton};
        Class<?>[] lists = {guidedmeditation.class, vidsounds.class, vidother.class};
        // Buttons and expected classes are paired by index. getNextStartedActivity removes the
        // intent it returns, so each iteration sees only the activity started by its own click.
        for (int i = 0; i < 3; i++) {
            hub.findViewById(buttons[i]).performClick();
            assertEquals(lists[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
        InformationMainActivityTest.checkDrawer(hub);
    }

    /** Checks every row shows its title and icon and that tapping it views that row's link. */
    private static void checkList(Activity activity, int listId, int rowCount, String[] titles, Integer[] icons, String[] urls) {
        ListView list = activity.findViewById(listId);
        assertEquals(rowCount, list.getCount());
        // getChildCount counts only the rows the ListView has laid out, so this holds only when
        // every row fits on screen; the tall w400dp-h1200dp qualifier on the class leaves room for
        // the ten-row list.
        assertEquals(rowCount, list.getChildCount());
        for (int i = 0; i < rowCount; i++) {
            View row = list.getChildAt(i);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.rowText)).getText().toString());
            ImageView icon = row.findViewById(R.id.rowImage);
            // The icon is matched by the resource id its drawable was created from, not by
            // comparing images.
            assertEquals((int) icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
            // performItemClick runs the list's item click listener with the row, position and id,
            // as a real tap would.
            list.performItemClick(row, i, list.getItemIdAtPosition(i));
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(Uri.parse(urls[i]), view.getData());
        }
    }

    @Test
    public void listsShowTheirVideosAndOpenEachLink() {
        Application app = RuntimeEnvironment.getApplication();
        new StudyTracker(app).enroll("P1");
        guidedmeditation meditation = start(guidedmeditation.class, null);
        // Titles, icons and links come from the activity's own fields, so the rows and taps are
        // checked against those arrays; only the row counts 9, 10 and 7 are fixed here.
        checkList(meditation, R.id.meditationList, 9, meditation.titles, meditation.icons, meditation.urls);
        vidsounds sounds = start(vidsounds.class, null);
        checkList(sounds, R.id.soundsList, 10, sounds.titles, sounds.icons, sounds.urls);
        vidother talks = start(vidother.class, null);
        checkList(talks, R.id.talksList, 7, talks.titles, talks.icons, talks.urls);

        // Each list's taps are logged for the study under its own name.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("macstudydatabase").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        // Grouping by name with ORDER BY yields one line per list in alphabetical order, whatever
        // order the rows were inserted in.
        Cursor c = db.rawQuery("SELECT name, count(*) FROM macstudydatabase WHERE type = 'Event' GROUP BY name ORDER BY name", null);
        StringBuilder taps = new StringBuilder();
        while (c.moveToNext()) taps.append(c.getString(0)).append(' ').append(c.getInt(1)).append('\n');
        c.close();
        db.close();
        // Each count equals its list's row count, so every tap in checkList must log exactly one
        // event, and no other Event name may appear.
        assertEquals("VideoOpened_Meditations 9\nVideoOpened_Sounds 10\nVideoOpened_TEDTalks 7\n", taps.toString());
    }
}
