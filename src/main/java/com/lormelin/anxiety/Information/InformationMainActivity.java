/*
 * Hosts the information screen: a navigation drawer listing the app's sections above a row of
 * swipeable tabs whose pages come from InfoPagerAdapter. onCreate builds both. The drawer's titles
 * come from a string array resource and its icons from drawerIcons, and DrawerItemClickListener
 * turns a tapped position into an activity launch, so the title order, the icon order and the
 * switch cases must stay aligned. The ActionBarDrawerToggle is shared by onCreate,
 * onOptionsItemSelected and onPostCreate: onCreate wires it to the drawer, onOptionsItemSelected
 * feeds it home-button taps, and onPostCreate syncs its indicator once the activity is restored.
 */
package com.lormelin.anxiety.Information;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.lormelin.anxiety.Breathe.BreatheMainActivity;
import com.lormelin.anxiety.Diary.CBTAssistantMainActivity;
import com.lormelin.anxiety.Exposure.ExposureMainActivity;
import com.lormelin.anxiety.MainActivity;
import com.lormelin.anxiety.Settings;
import com.lormelin.anxiety.Test.TestMainActivity;
import com.lormelin.anxiety.Videos.GuidedVideoMainActivity;

import app.resources.IdRes;
import app.resources.ItemIds;
import app.resources.LayoutIds;
import app.resources.LayoutRes;
import app.resources.StringRes;
import app.resources.StudyTracker;
import app.resources.TextImageArrayAdapter;
import app.resources.ValueIds;

import infotabs.InfoPagerAdapter;

public class InformationMainActivity extends AppCompatActivity
{
    private String[] drawerTitles;
    private DrawerLayout drawerLayout;
    private ListView drawerList;
    private ActionBarDrawerToggle drawerToggle;


    /**
     * Icons in drawer order; index i pairs with the i-th title of the drawer string array and with
     * case i in DrawerItemClickListener, so adding a section means updating all three together.
     */
    public static final Integer[] drawerIcons = {
            ItemIds.drawerHome, ItemIds.drawerInformation, ItemIds.drawerTest,ItemIds.drawerVideo,ItemIds.drawerDiary, ItemIds.drawerExposure,ItemIds.drawerBreathe,ItemIds.drawerSettings};


    @Override
    public void onBackPressed() {

        // Starts the main screen without calling super, so this activity is not finished and stays
        // in the back stack beneath the new main screen.
        startActivity(new Intent(this, MainActivity.class));

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.informationMain);

        StudyTracker studyTracker = new StudyTracker(this);
        studyTracker.logScreenView("InfoMainFrame");

        //load drawer stuff
        drawerTitles = getResources().getStringArray(LayoutIds.drawerItems);
        drawerLayout = findViewById(IdRes.drawerLayout);
        drawerList = findViewById(IdRes.drawerList);

        // The two strings are the accessibility descriptions announced when the drawer opens and
        // closes; the overridden callbacks only pass through to the toggle's own handling.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
                StringRes.drawerOpen,
                StringRes.drawerClose){
            @Override
            public void onDrawerClosed(View drawerView){
                super.onDrawerClosed(drawerView);
            }
            @Override
            public void onDrawerOpened(View drawerView){
                super.onDrawerOpened(drawerView);
            }
        };
        // Registering the toggle as the drawer listener lets it follow slide events and animate
        // the action bar indicator as the drawer moves.
        drawerLayout.setDrawerListener(drawerToggle);
        drawerToggle.setDrawerIndicatorEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        //populate navdrawer list
        TextImageArrayAdapter textImageArrayAdapter = new TextImageArrayAdapter(this, drawerTitles, drawerIcons);
        drawerList.setAdapter(textImageArrayAdapter);

        drawerList.setOnItemClickListener(new DrawerItemClickListener());


        //TABBED BROWSING
        //Initialize the ViewPager and set an adapter


        ViewPager pager = findViewById(IdRes.pager);

        // Pages and tab titles come from InfoPagerAdapter; the tab strip reads them when it is
        // bound to this pager further down.
        pager.setAdapter(new InfoPagerAdapter(getSupportFragmentManager()));
        //Bind the tabs to ViewPager
        PagerSlidingTabStrip tabs = findViewById(IdRes.tabs);

        // Expanding makes the tabs share the strip's full width rather than sizing each to its
        // title.
        tabs.setShouldExpand(true);
        tabs.setAllCaps(true);
        tabs.setDividerColorResource(ValueIds.tabDivider);
        tabs.setIndicatorColorResource(ValueIds.tabIndicator);

        // Height of the selected-tab underline, in pixels.
        tabs.setIndicatorHeight(15);
        tabs.setViewPager(pager);
        // The strip installs its own listener on the pager and forwards page events here, so page
        // listeners belong on the strip, not the pager; these callbacks take no action.
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {



            }
        });




        // Zero elevation removes the action bar's shadow so it does not cut across the tab strip
        // below it.
        getSupportActionBar().setElevation(0.0F);





    }



    private class DrawerItemClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView parent, View view, int position, long id) {
            // Positions follow the drawer array order; any position past the last section falls to
            // default and does nothing.
            switch (position) {

                case 0: //Main menu
                    Intent homeIntent = new Intent(InformationMainActivity.this, MainActivity.class);
                    InformationMainActivity.this.startActivity(homeIntent);



                    break;

                case 1: //Information
                    // Choosing this same screen starts a fresh instance of it on top of the
                    // current one.
                    Intent infoIntent = new Intent(InformationMainActivity.this, InformationMainActivity.class);
                    InformationMainActivity.this.startActivity(infoIntent);
                    break;

                case 2: //Test
                    Intent testIntent = new Intent(InformationMainActivity.this, TestMainActivity.class);
                    InformationMainActivity.this.startActivity(testIntent);
                    break;

                case 3: //Video

                    Intent videoIntent = new Intent(InformationMainActivity.this, GuidedVideoMainActivity.class);
                    InformationMainActivity.this.startActivity(videoIntent);



                    break;

                case 4: //Diary
                    Intent diaryIntent = new Intent(InformationMainActivity.this, CBTAssistantMainActivity.class);
                    InformationMainActivity.this.startActivity(diaryIntent);
                    break;

                case 5: //Exposure
                    Intent exposureIntent = new Intent(InformationMainActivity.this,
                            ExposureMainActivity.class);
                    InformationMainActivity.this.startActivity(exposureIntent);
                    break;


                case 6: //Breathe
                    Intent breatheIntent = new Intent(InformationMainActivity.this, BreatheMainActivity.class);
                    InformationMainActivity.this.startActivity(breatheIntent);
                    break;


                case 7:
                    Intent settingsIntent = new Intent(InformationMainActivity.this,
                            Settings.class);
                    InformationMainActivity.this.startActivity(settingsIntent);
                    break;


                default:
                    break;
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toggle consumes taps on the home indicator by opening or closing the drawer and
        // returns true; other items fall through to the default handling.
        if (drawerToggle.onOptionsItemSelected(item))
            return true;

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after state restore so the indicator matches whether the drawer was left open or
        // closed.
        drawerToggle.syncState();
    }


}
