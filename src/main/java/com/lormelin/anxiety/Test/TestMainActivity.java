/*
 * Landing screen for the test section. Three buttons open the quiz, the history screen and the
 * notifications screen, and each button shows a tinted icon above its label. A navigation drawer
 * lists the app's sections with icons and maps the tapped position to an activity. The drawer
 * toggle is registered as the drawer's listener, synced in onPostCreate and consulted first in
 * onOptionsItemSelected. Back opens MainActivity.
 */
package com.lormelin.anxiety.Test;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lormelin.anxiety.Breathe.BreatheMainActivity;
import com.lormelin.anxiety.Diary.CBTAssistantMainActivity;
import com.lormelin.anxiety.Exposure.ExposureMainActivity;
import com.lormelin.anxiety.Information.InformationMainActivity;
import com.lormelin.anxiety.MainActivity;
import com.lormelin.anxiety.Settings;
import com.lormelin.anxiety.Videos.GuidedVideoMainActivity;

import app.ArrayRes;
import app.ColorRes;
import app.DrawableRes;
import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.StringRes;
import app.resources.StudyTracker;
import app.resources.TextImageArrayAdapter;

public class TestMainActivity extends AppCompatActivity {

    // Icons for the navigation drawer items.
    public static final Integer[] drawerIconIds = {
            DrawableRes.ic_drawer_home, DrawableRes.ic_drawer_information, DrawableRes.ic_drawer_test,
            DrawableRes.ic_drawer_videos, DrawableRes.ic_drawer_diary,DrawableRes.ic_drawer_exposure,DrawableRes.ic_drawer_breathe,
            DrawableRes.ic_drawer_settings
    };

    Button startTestButton;
    Button historyButton;
    Button notificationsButton;


    /**
     * Opens the same history screen as historyButton's listener; it takes a View, which is the
     * signature of a click handler.
     */
    public void historybuttonclick(View view)
    {
        startActivity(new Intent(this,HistoryDB.class));

    }

    private String[] menuTitles;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    private ListView drawerList;

    @Override
    public void onBackPressed() {
        // Starts MainActivity in place of the default back behaviour; super is not called, so this
        // activity does not finish here.
        startActivity(new Intent(this,MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(LayoutRes.activity_test_main);

        //log screen view
        StudyTracker tracker = new StudyTracker(TestMainActivity.this);
        tracker.logScreenView("TestMain");

        // Titles are paired with drawerIconIds by position, so both arrays need the same length
        // and order.
        menuTitles = getResources().getStringArray(ArrayRes.drawer_titles);
        drawerLayout = findViewById(IdRes.drawer_layout);
        drawerList = findViewById(IdRes.drawer_list);

        // The two strings are the accessibility descriptions for opening and closing; the
        // overrides only call through to the base toggle.
        drawerToggle = new ActionBarDrawerToggle(this,drawerLayout, StringRes.drawer_open, StringRes.drawer_close) {
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);

            }

        };

        // Registering the toggle as the drawer listener lets it animate the action bar indicator
        // as the drawer slides.
        drawerLayout.setDrawerListener(drawerToggle);
        drawerToggle.setDrawerIndicatorEnabled(true);


        // Makes the home icon tappable so its taps reach onOptionsItemSelected, where the toggle
        // opens or closes the drawer.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Adapter for drawerList using an array of strings and custom icons.
        TextImageArrayAdapter adapter = new TextImageArrayAdapter(this, menuTitles, drawerIconIds);
        drawerList.setAdapter(adapter);
        // listeners for all the list items
        drawerList.setOnItemClickListener(new DrawerItemClickListener());

        startTestButton = findViewById(IdRes.start_test_button);
        historyButton = findViewById(IdRes.history_button);
        notificationsButton = findViewById(IdRes.notifications_button);


        startTestButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Starts the quiz with no extras, so Test begins at its first question with a
                // score of zero.
                Intent i = new Intent(TestMainActivity.this, Test.class);
                startActivity(i);
            }
        });

        historyButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent i = new Intent(TestMainActivity.this, HistoryDB.class);
                startActivity(i);
            }
        });

        notificationsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(TestMainActivity.this, Notifications.class);
                startActivity(i);
            }
        });

        //start Test button
        Drawable top1 = ContextCompat.getDrawable(this, DrawableRes.ic_start_test);
        //history button
        Drawable top2 = ContextCompat.getDrawable(this, DrawableRes.ic_history);
        //notifications button
        Drawable top3 = ContextCompat.getDrawable(this, DrawableRes.ic_notifications);

        //set color filter for the images.
        top1.setColorFilter(ContextCompat.getColor(this,ColorRes.button_icon_tint), PorterDuff.Mode.SRC_ATOP);
        // SRC_ATOP keeps each icon's shape but paints it in the shared tint color, so all three
        // buttons match.
        top2.setColorFilter(ContextCompat.getColor(this,ColorRes.button_icon_tint), PorterDuff.Mode.SRC_ATOP);
        top3.setColorFilter(ContextCompat.getColor(this,ColorRes.button_icon_tint), PorterDuff.Mode.SRC_ATOP);

        // Places each tinted icon above its button's text at the drawable's own size, so no bounds
        // need to be set by hand.
        startTestButton.setCompoundDrawablesWithIntrinsicBounds(null, top1, null, null);
        historyButton.setCompoundDrawablesWithIntrinsicBounds(null, top2, null, null);
        notificationsButton.setCompoundDrawablesWithIntrinsicBounds(null, top3, null, null);

    }

    /**
     * Maps drawer positions 0 to 7 to sections in the same order as drawerIconIds; positions
     * outside that range do nothing.
     */
    private class DrawerItemClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView parent, View view, int position, long id) {
            switch (position) {
                case 0 : {
                    Intent i = new Intent(TestMainActivity.this, MainActivity.class);
                    startActivity(i);
                    break;
                }

                case 1 : {
                    Intent i = new Intent(TestMainActivity.this, InformationMainActivity.class);
                    startActivity(i);
                    break;
                }

                case 2 : {
                    // Position 2 is this section, so tapping it starts a fresh copy of this same
                    // activity.
                    Intent i = new Intent(TestMainActivity.this, TestMainActivity.class);
                    startActivity(i);
                    break;
                }

                case 3 : {
                    Intent i = new Intent(TestMainActivity.this, GuidedVideoMainActivity.class);
                    startActivity(i);
                    break;
                }
                case 4 : {
                    Intent i = new Intent(TestMainActivity.this, CBTAssistantMainActivity.class);
                    startActivity(i);
                    break;
                }
                case 5 : {
                    Intent i = new Intent(TestMainActivity.this, ExposureMainActivity.class);
                    startActivity(i);
                    break;
                }
                case 6 : {
                    Intent i = new Intent(TestMainActivity.this, BreatheMainActivity.class);
                    startActivity(i);
                    break;
                }
                case 7 : {
                    Intent i = new Intent(TestMainActivity.this, Settings.class);
                    startActivity(i);
                    break;
                }
            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle handles taps on the home icon by opening or closing the drawer; other items
        // fall through to the default handling.
        if(drawerToggle.onOptionsItemSelected(item)) return true;
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncing after restoration makes the indicator match whether the drawer is open or
        // closed.
        drawerToggle.syncState();
    }

    /**
     * Starts the quiz just like startTestButton's listener does.
     */
    public void startTestClick(View v)
    {
        startActivity(new Intent(this,Test.class));
    }



}
