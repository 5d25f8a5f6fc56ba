package infotabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class InfoPagerAdapter extends FragmentPagerAdapter {
    /**
     * This must equal the number of titles and of cases in getItem. Positions outside 0..2 make
     * getPageTitle throw and getItem return null.
     */
    final int count = 3;

    private String titles[] = new String[] { "INFO", "GUIDE", "RESOURCES" };

    public InfoPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // Each tab is given its own position as its page number.
                return InfoFragment.newInstance(0);
            case 1:
                return GuideFragment.newInstance(1);
            case 2:
                return ResourcesFragment.newInstance(2);
        }
        return null;
    }
}
