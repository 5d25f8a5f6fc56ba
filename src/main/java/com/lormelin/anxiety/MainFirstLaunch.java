/*
 * Runs a seven-page onboarding pager with one indicator view per page and a button that opens
 * MainActivity. OnboardingPagerAdapter builds the page fragment for positions 0 to 6. The
 * page-change listener recolours the indicators so that only the one for the shown page has the
 * selected colour. The page count, the fragments built in getItem and the seven indicator views
 * must stay in step.
 */
package com.lormelin.anxiety;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.resources.FirstLayoutFragment;
import app.resources.FifthLayoutFragment;
import app.resources.FourthLayoutFragment;
import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.SecondLayoutFragment;
import app.resources.SeventhLayoutFragment;
import app.resources.SixthLayoutFragment;
import app.resources.ThirdLayoutFragment;
import app.resources.ValueIds;

public class MainFirstLaunch extends FragmentActivity {
    /**
     * Used only inside onCreate to attach the adapter and the page listener.
     */
    private ViewPager viewPager;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which look up views in this layout.
        setContentView(LayoutRes.activityFirstLaunch);

        // All seven indicators are captured as finals so the page listener can recolour them;
        // indicatorN belongs to page position N-1.
        final View indicator1 = findViewById(IdRes.pageIndicator1);
        final View indicator2 = findViewById(IdRes.pageIndicator2);
        final View indicator3 = findViewById(IdRes.pageIndicator3);
        final View indicator4 = findViewById(IdRes.pageIndicator4);
        final View indicator5 = findViewById(IdRes.pageIndicator5);
        final View indicator6 = findViewById(IdRes.pageIndicator6);
        final View indicator7 = findViewById(IdRes.pageIndicator7);

        final Button launchAppButton = findViewById(IdRes.launchAppButton);
        // This activity is not finished here; the button only starts MainActivity.
        launchAppButton.setOnClickListener( new View.OnClickListener() {
            public void onClick(View v) {
                Intent startAppWindow = new Intent(MainFirstLaunch.this, MainActivity.class);
                startActivity(startAppWindow);
            }
        });

        // The pager gets its pages from the adapter and its indicator updates from the listener
        // below.
        viewPager = findViewById(IdRes.onboardingPager);
        // getSupportFragmentManager matches the androidx fragments that the adapter returns and
        // this FragmentActivity hosts.
        viewPager.setAdapter(new OnboardingPagerAdapter(getSupportFragmentManager()));
        viewPager.setOnPageChangeListener( new ViewPager.OnPageChangeListener() {
            // Scroll progress and scroll state are ignored; only the page that ends up selected
            // matters.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            // Highlights the indicator of the page that is shown
            @Override
            public void onPageSelected(int position) {
                // Each branch sets all seven colours, not just the two that change, so the result
                // does not depend on which page was shown before.
                if (position == 0)
                {
                    // ContextCompat.getColor turns the colour resource id into the colour value
                    // that setBackgroundColor expects.
                    indicator1.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorSelected));
                    indicator2.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorUnselected));
                    indicator3.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorUnselected));
                    indicator4.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorUnselected));
                    indicator5.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorUnselected));
                    indicator6.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorUnselected));
                    indicator7.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorUnselected));
                }
                else if (position == 1)
                {
                    // Position 1: only indicator2 gets indicatorSelected.
                    indicator1.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorUnselected));
                    indicator2.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorSelected));
                    indicator3.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorUnselected));
                    indicator4.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorUnselected));
                    indicator5.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorUnselected));
                    indicator6.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorUnselected));
                    indicator7.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorUnselected));
                }
                else if (position == 2)
                {
                    // Position 2: only indicator3 gets indicatorSelected.
                    indicator1.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorUnselected));
                    indicator2.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorUnselected));
                    indicator3.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorSelected));
                    indicator4.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorUnselected));
                    indicator5.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorUnselected));
                    indicator6.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorUnselected));
                    indicator7.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorUnselected));
                }
                else if (position == 3)
                {
                    // Position 3: only indicator4 gets indicatorSelected.
                    indicator1.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorUnselected));
                    indicator2.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorUnselected));
                    indicator3.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorUnselected));
                    indicator4.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorSelected));
                    indicator5.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorUnselected));
                    indicator6.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorUnselected));
                    indicator7.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorUnselected));
                }
                else if (position == 4)
                {
                    // Position 4: only indicator5 gets indicatorSelected.
                    indicator1.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorUnselected));
                    indicator2.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorUnselected));
                    indicator3.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorUnselected));
                    indicator4.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorUnselected));
                    indicator5.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorSelected));
                    indicator6.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorUnselected));
                    indicator7.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorUnselected));
                }
                else if (position == 5)
                {
                    // Position 5: only indicator6 gets indicatorSelected.
                    indicator1.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorUnselected));
                    indicator2.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorUnselected));
                    indicator3.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorUnselected));
                    indicator4.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorUnselected));
                    indicator5.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorUnselected));
                    indicator6.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorSelected));
                    indicator7.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorUnselected));
                }
                else if (position == 6)
                {
                    // Position 6 is the last page, getCount() - 1. No branch handles a higher
                    // position, so such a position would leave the colours unchanged.
                    indicator1.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorUnselected));
                    indicator2.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorUnselected));
                    indicator3.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorUnselected));
                    indicator4.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorUnselected));
                    indicator5.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorUnselected));
                    indicator6.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorUnselected));
                    indicator7.setBackgroundColor(ContextCompat.getColor(MainFirstLaunch.this, ValueIds.indicatorSelected));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * FragmentPagerAdapter keeps the fragments it has created and calls getItem only for a
     * position that has no fragment yet.
     */
    class OnboardingPagerAdapter extends FragmentPagerAdapter {

        public OnboardingPagerAdapter(FragmentManager fragmentManager) { super(fragmentManager); }

        @Override
        public Fragment getItem(int pos) {
            // Starts as null, so any position outside 0 to 6 returns null; the checks are separate
            // ifs, but at most one can match.
            Fragment frag = null;

            // Position n builds the page of order n+1; for example, position 2 builds
            // ThirdLayoutFragment, whose indicator is indicator3.
            if (pos == 0) { frag = new FirstLayoutFragment(); }
            if (pos == 1) { frag = new SecondLayoutFragment(); }
            if (pos == 2) { frag = new ThirdLayoutFragment(); }
            if (pos == 3) { frag = new FourthLayoutFragment(); }
            if (pos == 4) { frag = new FifthLayoutFragment(); }
            if (pos == 5) { frag = new SixthLayoutFragment(); }
            if (pos == 6) { frag = new SeventhLayoutFragment(); }

            return frag;
        }
        @Override
        public int getCount() {
            // Must equal the number of positions getItem can build and the number of indicators.
            // Returning 8, for example, would make getItem return null for position 7.
            return 7;
        }
    }
}
