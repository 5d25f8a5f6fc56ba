/*
 * Robolectric tests for the information hub: a strip of three tabs over a pager of pages, buttons
 * on those pages that open text pages, links on the resources page, and the navigation drawer.
 * chooseTab clicks a real tab, then finds the page fragment the pager made for it. checkPages
 * launches each page the buttons start and compares its text to a string resource. The find-help
 * button on the resources page shows only when the "countryshowwebsite" preference is true, so
 * that test starts the hub a second time after setting it.
 */
package com.lormelin.anxiety.Information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.lormelin.anxiety.Breathe.BreatheMainActivity;
import com.lormelin.anxiety.Diary.CBTAssistantMainActivity;
import com.lormelin.anxiety.Exposure.ExposureMainActivity;
import com.lormelin.anxiety.MainActivity;
import com.lormelin.anxiety.Settings;
import com.lormelin.anxiety.Test.TestMainActivity;
import com.lormelin.anxiety.Videos.GuidedVideoMainActivity;

import infotabs.GuideFragment;
import infotabs.InfoFragment;
import infotabs.ResourcesFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import resources.R;

/**
 * Every test runs on a 400 by 1200 dp screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class InformationMainActivityTest {

    /** The eight drawer rows as a user reads them, and the screen each must open. */
    static final String[] SECTIONS = {"Home", "Information", "Anxiety Test", "Videos", "Thought Diary",
            "Exposure", "Breathe", "Settings"};
    /**
     * Each entry lines up with the row of the same index in SECTIONS.
     */
    static final Class<?>[] SECTION_SCREENS = {MainActivity.class, InformationMainActivity.class,
            TestMainActivity.class, GuidedVideoMainActivity.class, CBTAssistantMainActivity.class,
            ExposureMainActivity.class, BreatheMainActivity.class, Settings.class};

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static InformationMainActivity start() {
        InformationMainActivity activity = Robolectric.buildActivity(InformationMainActivity.class).setup().get();
        // Idling after setup lets the pager attach its page fragments before a test looks them up.
        idle();
        return activity;
    }

    private static Intent next(Activity activity) {
        // Each call removes the intent it returns, so the next call sees the next launch.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks tab i of the real strip and returns the page the pager then shows. */
    private static Fragment chooseTab(InformationMainActivity activity, int i) {
        // The strip's first child holds the tab views in order, so clicking child i selects page
        // i.
        PagerSlidingTabStrip tabs = activity.findViewById(R.id.tabs);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(i).performClick();
        idle();
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(i, pager.getCurrentItem());
        // The tag is the one FragmentPagerAdapter gives its pages, built from the pager id and
        // position. The result is null if no page has been made at that position.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + i);
    }

    /** Checks that the drawer opens from the home button and that each row opens its section; shared with the Videos hub. */
    public static void checkDrawer(Activity activity) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The home button toggles the drawer. The loop then draws a frame every 16 ms, at most 100
        // times, or 1.6 s, until the drawer is open.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        // Robolectric draws no frames by itself, so draw them for the drawer's slide.
        Canvas frame = new Canvas(Bitmap.createBitmap(drawer.getWidth(), drawer.getHeight(), Bitmap.Config.ARGB_8888));
        for (int f = 0; f < 100 && !drawer.isDrawerOpen(GravityCompat.START); f++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(frame);
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        ListView rows = activity.findViewById(R.id.drawer_list);
        assertEquals(8, rows.getCount());
        for (int i = 0; i < 8; i++) {
            // getChildAt returns only rows that are laid out, so all eight rows must fit on the
            // screen at once.
            View row = rows.getChildAt(i);
            assertEquals(SECTIONS[i], ((TextView) row.findViewById(R.id.rowText)).getText().toString());
            rows.performItemClick(row, i, rows.getItemIdAtPosition(i));
            assertEquals(SECTIONS[i], SECTION_SCREENS[i].getName(), next(activity).getComponent().getClassName());
        }
        // Going back from the hub starts the home screen.
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    /** Clicks each button of a tab's page and checks the page it opens shows that page's own text. */
    private static void checkPages(InformationMainActivity activity, Fragment page, int[] buttons,
                                   Class<?>[] screens, int[] texts) {
        // Each button's intent is launched as a real screen, and its infoPageText must equal that
        // page's string resource. asSubclass throws if a class given is not an Activity.
        for (int i = 0; i < buttons.length; i++) {
            page.requireView().findViewById(buttons[i]).performClick();
            Intent intent = next(activity);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            Activity shown = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
            TextView text = shown.findViewById(R.id.infoPageText);
            assertEquals(shown.getString(texts[i]), text.getText().toString());
        }
    }

    @Test
    public void tabsShowTheirPagesAndDrawerOpensEachSection() {
        InformationMainActivity activity = start();
        PagerSlidingTabStrip tabs = activity.findViewById(R.id.tabs);
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        assertEquals(3, strip.getChildCount());
        String[] labels = {"INFO", "GUIDE", "RESOURCES"};
        Class<?>[] pages = {InfoFragment.class, GuideFragment.class, ResourcesFragment.class};
        // Tabs are visited as 2, 1, 0, so each click moves the pager away from the page it shows.
        // Only the chosen page must hold the user-visible hint.
        for (int i : new int[] {2, 1, 0}) {
            assertEquals(labels[i], ((TextView) strip.getChildAt(i)).getText().toString());
            Fragment page = chooseTab(activity, i);
            assertEquals(pages[i], page.getClass());
            assertTrue(page.getUserVisibleHint());
        }
        // The strip's divider takes the colour itself, not the resource id.
        assertEquals(ContextCompat.getColor(activity, R.color.tabDivider), tabs.getDividerColor());
        assertEquals(ContextCompat.getColor(activity, R.color.tabIndicator), tabs.getIndicatorColor());

        checkDrawer(activity);
    }

    @Test
    public void infoButtonsOpenTheirPages() {
        InformationMainActivity activity = start();
        checkPages(activity, chooseTab(activity, 0),
                new int[] {R.id.whatIsAnxietyButton, R.id.typesButton, R.id.treatmentsButton},
                new Class<?>[] {infowhatisanxiety.class, infotypes.class, infotreatments.class},
                new int[] {R.string.infowhatisanxiety_text, R.string.infotypes_text, R.string.infotreatments_text});
    }

    @Test
    public void guideButtonsOpenTheirPages() {
        InformationMainActivity activity = start();
        checkPages(activity, chooseTab(activity, 1),
                new int[] {R.id.lifestyleButton, R.id.thoughtDiaryButton, R.id.exposureButton, R.id.mindfulnessButton},
                new Class<?>[] {guidelifestyle.class, guidethoughtdiary.class, guideexposure.class, guidemindfulness.class},
                new int[] {R.string.guidelifestyle_text, R.string.guidethoughtdiary_text, R.string.guideexposure_text,
                        R.string.guidemindfulness_text});
    }

    @Test
    public void resourcesOpenLinksAndShowTherapistOnlyWhenCountryAllows() {
        InformationMainActivity activity = start();
        View page = chooseTab(activity, 2).requireView();
        // Without the preference, the find-help button and its divider are GONE, and the
        // online-help button opens its link with ACTION_VIEW.
        assertEquals(View.GONE, page.findViewById(R.id.findHelpButton).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.findHelpDivider).getVisibility());
        page.findViewById(R.id.betterHelpButton).performClick();
        Intent online = next(activity);
        assertEquals(Intent.ACTION_VIEW, online.getAction());
        assertEquals("betterhelp.go2cloud.org", online.getData().getHost());

        // The flag is committed and the hub is started anew, so its new value is the one in
        // effect. isShown below also checks the parents, not only the view.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("countryshowwebsite", true).commit();
        activity = start();
        page = chooseTab(activity, 2).requireView();
        View findHelp = page.findViewById(R.id.findHelpButton);
        assertTrue(findHelp.isShown());
        assertTrue(page.findViewById(R.id.findHelpDivider).isShown());
        findHelp.performClick();
        Intent therapist = next(activity);
        assertEquals(Intent.ACTION_VIEW, therapist.getAction());
        // The therapist link comes from a string resource, which must not be empty.
        assertEquals(Uri.parse(activity.getString(R.string.therapistUrl)), therapist.getData());
        assertFalse(activity.getString(R.string.therapistUrl).isEmpty());
    }
}
