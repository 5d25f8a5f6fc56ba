/*
 * Robolectric tests that build the launcher activity and follow where it navigates. On a fresh app
 * it starts the onboarding screen. That screen's seven-page pager colours seven indicators, and
 * its button returns home. A second launcher build afterwards starts nothing. Two more tests check
 * that the home list's eight rows open their screens in order and that the options menu opens
 * Research. Every test reads or drains the launcher's first started intent before checking a
 * click, because getNextStartedActivity pops intents in order and a leftover onboarding intent
 * would be taken for the click's target.
 */
package com.lormelin.anxiety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.lormelin.anxiety.Breathe.BreatheMainActivity;
import com.lormelin.anxiety.Diary.CBTAssistantMainActivity;
import com.lormelin.anxiety.Exposure.ExposureMainActivity;
import com.lormelin.anxiety.Information.InformationMainActivity;
import com.lormelin.anxiety.Test.TestMainActivity;
import com.lormelin.anxiety.Videos.GuidedVideoMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import resources.R;

/** The launcher, its onboarding, its section rows and its menu. */
@RunWith(RobolectricTestRunner.class)
public class ShellStartTest {

    @Test
    public void firstStartShowsOnboardingOnceAndItsPagerAndButtonWork() {
        // Each test runs in a fresh Robolectric app, so this first setup counts as a first start
        // and the launcher is expected to start onboarding at once.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent onboarding = shadowOf(home).getNextStartedActivity();
        assertEquals(MainFirstLaunch.class.getName(), onboarding.getComponent().getClassName());

        // Building onboarding from the captured intent gives it exactly the extras the launcher
        // sent.
        MainFirstLaunch first = Robolectric.buildActivity(MainFirstLaunch.class, onboarding).setup().get();
        ViewPager pager = first.findViewById(R.id.onboardingPager);
        // Pages 0 to 6 correspond to pageIndicator1 to pageIndicator7 in assertSelectedIndicator.
        assertEquals(7, pager.getAdapter().getCount());
        assertSelectedIndicator(first, 0);
        pager.setCurrentItem(3);
        // Idling the main looper runs any posted page-change work before the indicator colours are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertSelectedIndicator(first, 3);
        // Moving back to page 0 checks that page 3's indicator is reset to the unselected colour,
        // not only that a new one is lit.
        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertSelectedIndicator(first, 0);

        first.findViewById(R.id.launchAppButton).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // Within this test's app, whatever first-start record the earlier steps left must make
        // this launcher build start no activity.
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(later).getNextStartedActivity());
    }

    @Test
    public void eachSectionRowOpensItsScreen() {
        // Titles and screens are parallel arrays indexed by row; row 0, "Home", is expected to
        // reopen MainActivity itself.
        String[] titles = {"Home", "Information", "Anxiety Test", "Videos", "Thought Diary", "Exposure", "Breathe", "Settings"};
        Class<?>[] screens = {MainActivity.class, InformationMainActivity.class, TestMainActivity.class,
                GuidedVideoMainActivity.class, CBTAssistantMainActivity.class, ExposureMainActivity.class,
                BreatheMainActivity.class, Settings.class};
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Pops the onboarding intent a fresh app starts, so the loop below reads only intents from
        // row clicks.
        shadowOf(home).getNextStartedActivity();
        ListView list = home.findViewById(R.id.main_section_list);
        assertEquals(8, list.getAdapter().getCount());
        for (int row = 0; row < 8; row++) {
            // A null convertView makes the adapter inflate a new row that is never attached to the
            // list. performItemClick still calls the list's item-click listener with that view,
            // and the id passed is simply the row index.
            View rowView = list.getAdapter().getView(row, null, list);
            assertEquals(titles[row], ((TextView) rowView.findViewById(R.id.rowText)).getText().toString());
            list.performItemClick(rowView, row, row);
            assertEquals(screens[row].getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void optionsMenuOpensResearch() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(home).getNextStartedActivity();
        // MenuBuilder is a concrete Menu that can be built without an action bar, so
        // onCreateOptionsMenu can fill it and findItem can return the research item.
        Menu menu = new MenuBuilder(home);
        home.onCreateOptionsMenu(menu);
        home.onOptionsItemSelected(menu.findItem(R.id.menu_research));
        assertEquals(Research.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * For a given page, expects pageIndicator(page + 1) to have the selected colour and the other
     * six the unselected one; for example page 3 expects pageIndicator4 selected. The cast
     * requires each indicator's background to be a plain ColorDrawable, and any other drawable
     * fails with ClassCastException.
     */
    private static void assertSelectedIndicator(MainFirstLaunch activity, int page) {
        int[] ids = {R.id.pageIndicator1, R.id.pageIndicator2, R.id.pageIndicator3, R.id.pageIndicator4,
                R.id.pageIndicator5, R.id.pageIndicator6, R.id.pageIndicator7};
        for (int i = 0; i < ids.length; i++) {
            // ContextCompat.getColor resolves the colour resource to the ARGB int that
            // ColorDrawable.getColor returns, so the two compare directly.
            int colour = ContextCompat.getColor(activity, i == page ? R.color.indicatorSelected : R.color.indicatorUnselected);
            assertEquals("indicator " + (i + 1), colour,
                    ((ColorDrawable) activity.findViewById(ids[i]).getBackground()).getColor());
        }
    }
}
