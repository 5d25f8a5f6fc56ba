/*
 * Runs the videos hub screen. On create it logs a screen view, builds the navigation drawer from
 * the drawerTitles array and the icons array, and tints the left icons of three category buttons.
 * A drawer tap goes to DrawerItemClickListener, which turns the row position into a screen to
 * start. The three click handlers open the guidedmeditation, vidother and vidsounds lists.
 * onCreate builds the drawer toggle that onOptionsItemSelected and onPostCreate use later, and the
 * activity lifecycle runs onCreate before both.
 */
package com.lormelin.anxiety.Videos;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import common.ArrayIds;
import app.resources.IdRes;
import app.resources.ItemIds;
import app.resources.LayoutRes;
import app.resources.StringRes;
import app.resources.StudyTracker;
import app.resources.TextImageArrayAdapter;
import app.resources.ValueIds;

import com.lormelin.anxiety.Breathe.BreatheMainActivity;
import com.lormelin.anxiety.Diary.CBTAssistantMainActivity;
import com.lormelin.anxiety.Exposure.ExposureMainActivity;
import com.lormelin.anxiety.Information.InformationMainActivity;
import com.lormelin.anxiety.MainActivity;
import com.lormelin.anxiety.Settings;
import com.lormelin.anxiety.Test.TestMainActivity;

public class GuidedVideoMainActivity extends androidx.appcompat.app.AppCompatActivity {

    private DrawerLayout drawerLayout;
    private ListView drawerList;
    private androidx.appcompat.app.ActionBarDrawerToggle drawerToggle;
    private String[] titles;
    /**
     * Drawer icons in row order. The adapter pairs titles and icons by index, so entry i must
     * match the i-th drawerTitles entry and case i in DrawerItemClickListener.
     */
    public final static Integer[] icons = {ItemIds.drawerHome, ItemIds.drawerInformation, ItemIds.drawerTest,
            ItemIds.drawerVideos, ItemIds.drawerDiary, ItemIds.drawerExposure, ItemIds.drawerBreathe,
            ItemIds.drawerSettings};

    /**
     * Takes one View and returns void, which is the shape Android needs for a handler named in a
     * layout's onClick attribute. It opens the meditation list on top of this screen.
     */
    public void guidedmeditationclick(View view) {
        Intent intent = new Intent(this, guidedmeditation.class);
        startActivity(intent);
    }

    /**
     * Starts MainActivity without calling super. The default return to the previous screen does
     * not happen, and this activity is not finished.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.videosMain);

        StudyTracker tracker = new StudyTracker(this);
        tracker.logScreenView("VideosMain");

        titles = getResources().getStringArray(ArrayIds.drawerTitles);
        drawerLayout = findViewById(IdRes.drawerLayout);
        drawerList = findViewById(IdRes.drawerList);

        // The toggle links the action bar home button to the drawer. The two strings describe the
        // open and closed states for accessibility. The overridden callbacks only forward to
        // super.
        drawerToggle = new androidx.appcompat.app.ActionBarDrawerToggle(this, drawerLayout,
                StringRes.drawerOpen, StringRes.drawerClose){

            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);

            }

            public void onDrawerOpened(View view) {
                super.onDrawerOpened(view);
            }
        };

        drawerLayout.setDrawerListener(drawerToggle);

        drawerToggle.setDrawerIndicatorEnabled(true);
        // Home-as-up must be on for the action bar to show the toggle's indicator and send taps on
        // it to onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        TextImageArrayAdapter adapter = new TextImageArrayAdapter(this, titles, icons);
        drawerList.setAdapter(adapter);
        drawerList.setOnItemClickListener(new DrawerItemClickListener());

        TextView start1 = findViewById(IdRes.meditationButton);
        TextView start2 = findViewById(IdRes.soundsButton);
        TextView start3 = findViewById(IdRes.talksButton);

        // Index 0 of getCompoundDrawables is the left drawable. Each button needs one, or this
        // value is null and setColorFilter below throws.
        Drawable cd1 = start1.getCompoundDrawables()[0];
        Drawable cd2 = start2.getCompoundDrawables()[0];
        Drawable cd3 = start3.getCompoundDrawables()[0];

        // SRC_ATOP paints the tint only where the icon is opaque, so the icon keeps its shape in a
        // single colour.
        cd1.setColorFilter(getResources().getColor(ValueIds.iconTint), PorterDuff.Mode.SRC_ATOP);
        cd2.setColorFilter(getResources().getColor(ValueIds.iconTint), PorterDuff.Mode.SRC_ATOP);
        cd3.setColorFilter(getResources().getColor(ValueIds.iconTint), PorterDuff.Mode.SRC_ATOP);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle takes taps on the home button to open or close the drawer and returns true.
        // Any other item falls through to the default handling.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Brings the indicator into line with the drawer's open or closed state once creation has
        // finished.
        drawerToggle.syncState();
    }

    public void otherclick(View view) {
        Intent intent = new Intent(this, vidother.class);
        startActivity(intent);
    }

    /**
     * Maps drawer positions 0 to 7 to screens. For example, position 3 starts a new
     * GuidedVideoMainActivity on top of this one. A position outside 0 to 7 matches no case and
     * does nothing.
     */
    private class DrawerItemClickListener implements android.widget.AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(android.widget.AdapterView parent, View view, int position, long id) {
            switch (position) {
                case 0:
                    Intent homeIntent = new Intent(GuidedVideoMainActivity.this, MainActivity.class);
                    GuidedVideoMainActivity.this.startActivity(homeIntent);
                    break;
                case 1:
                    Intent infoIntent = new Intent(GuidedVideoMainActivity.this, InformationMainActivity.class);
                    GuidedVideoMainActivity.this.startActivity(infoIntent);
                    break;
                case 2:
                    Intent testIntent = new Intent(GuidedVideoMainActivity.this, TestMainActivity.class);
                    GuidedVideoMainActivity.this.startActivity(testIntent);
                    break;
                case 3:
                    Intent vidIntent = new Intent(GuidedVideoMainActivity.this, GuidedVideoMainActivity.class);
                    GuidedVideoMainActivity.this.startActivity(vidIntent);
                    break;
                case 4:
                    Intent diaryIntent = new Intent(GuidedVideoMainActivity.this, CBTAssistantMainActivity.class);
                    GuidedVideoMainActivity.this.startActivity(diaryIntent);
                    break;
                case 5:
                    Intent exposureIntent = new Intent(GuidedVideoMainActivity.this, ExposureMainActivity.class);
                    GuidedVideoMainActivity.this.startActivity(exposureIntent);
                    break;
                case 6:
                    Intent breatheIntent = new Intent(GuidedVideoMainActivity.this, BreatheMainActivity.class);
                    GuidedVideoMainActivity.this.startActivity(breatheIntent);
                    break;
                case 7:
                    Intent settingsIntent = new Intent(GuidedVideoMainActivity.this, Settings.class);
                    GuidedVideoMainActivity.this.startActivity(settingsIntent);
                    break;
            }
        }
    }

    public void soundsclick(View view) {
        Intent intent = new Intent(this, vidsounds.class);
        startActivity(intent);
    }
}
