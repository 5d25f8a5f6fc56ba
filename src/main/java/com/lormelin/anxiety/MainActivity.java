/*
 * Builds the home screen: a list whose rows pair each drawer_titles string with the icon at the
 * same index in sectionIconIds. A click on a row opens the section at that position. onCreate also
 * logs the screen view, starts the onboarding screen once, and asks StudyDataUploader to upload.
 * The titles array, the icon array and the position switch must stay in the same order. A tap on
 * any position other than 0 to 7 does nothing.
 */
package com.lormelin.anxiety;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.lormelin.anxiety.Breathe.BreatheMainActivity;
import com.lormelin.anxiety.Diary.CBTAssistantMainActivity;
import com.lormelin.anxiety.Exposure.ExposureMainActivity;
import com.lormelin.anxiety.Information.InformationMainActivity;
import com.lormelin.anxiety.Test.TestMainActivity;
import com.lormelin.anxiety.Videos.GuidedVideoMainActivity;

import app.ArrayRes;
import app.DrawableRes;
import app.resources.StudyDataUploader;
import app.resources.StudyTracker;
import app.resources.TextImageArrayAdapter;
import resources.R;

/**
 * Home screen: the list of the app's sections, in the drawers' order. It opens the onboarding
 * screen on the first start ever and uploads the study data of participants.
 */
public class MainActivity extends AppCompatActivity {

    // Icons for the sections, in the order of drawer_titles.
    public static final Integer[] sectionIconIds = {
            DrawableRes.ic_drawer_home, DrawableRes.ic_drawer_information, DrawableRes.ic_drawer_test,
            DrawableRes.ic_drawer_videos, DrawableRes.ic_drawer_diary, DrawableRes.ic_drawer_exposure, DrawableRes.ic_drawer_breathe,
            DrawableRes.ic_drawer_settings
    };

    private ListView sectionList;

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        //log screen view
        StudyTracker tracker = new StudyTracker(MainActivity.this);
        tracker.logScreenView("Main");

        // The onboarding screen is shown once, on the first start ever.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        if (!preferences.getBoolean("firstlaunchdone", false)) {
            // The flag is written before onboarding starts, so onboarding will not appear again on
            // the next launch even if the user leaves it early.
            preferences.edit().putBoolean("firstlaunchdone", true).apply();
            // onCreate keeps building the list underneath, so Back from onboarding lands on the
            // finished home screen.
            startActivity(new Intent(this, MainFirstLaunch.class));
        }

        // Returns at once unless the user is a study participant.
        new StudyDataUploader(this).uploadDatabase();

        // Each title is paired with the icon at the same index. drawer_titles is expected to hold
        // eight entries, to match sectionIconIds and the eight switch cases below.
        String[] sectionTitles = getResources().getStringArray(ArrayRes.drawer_titles);
        sectionList = findViewById(R.id.main_section_list);
        sectionList.setAdapter(new TextImageArrayAdapter(this, sectionTitles, sectionIconIds));
        sectionList.setOnItemClickListener(new SectionClickListener());
    }

    /**
     * Maps a tapped row's position to an activity to start. The id argument is ignored.
     */
    private class SectionClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView parent, View view, int position, long id) {
            // Same targets and order as the drawers. Position 0 opens this screen again.
            switch (position) {
                case 0 : {
                    // Starts MainActivity again through an intent, as every other case does,
                    // instead of ignoring the tap.
                    startActivity(new Intent(MainActivity.this, MainActivity.class));
                    break;
                }
                case 1 : {
                    startActivity(new Intent(MainActivity.this, InformationMainActivity.class));
                    break;
                }
                case 2 : {
                    startActivity(new Intent(MainActivity.this, TestMainActivity.class));
                    break;
                }
                case 3 : {
                    startActivity(new Intent(MainActivity.this, GuidedVideoMainActivity.class));
                    break;
                }
                case 4 : {
                    startActivity(new Intent(MainActivity.this, CBTAssistantMainActivity.class));
                    break;
                }
                case 5 : {
                    startActivity(new Intent(MainActivity.this, ExposureMainActivity.class));
                    break;
                }
                case 6 : {
                    startActivity(new Intent(MainActivity.this, BreatheMainActivity.class));
                    break;
                }
                // Position 7 is the last row, paired with ic_drawer_settings.
                case 7 : {
                    startActivity(new Intent(MainActivity.this, Settings.class));
                    break;
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The research item comes from main_menu and opens Research. Any other item falls through
        // to the superclass.
        if (item.getItemId() == R.id.menu_research) {
            startActivity(new Intent(this, Research.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
