package infotabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.b0_2;
import androidx.fragment.app.w_2;

public class InfoPagerAdapter extends b0_2 {
    /**
     * This must equal the number of titles and of cases in n. Positions outside 0..2 make e throw
     * and n return null.
     */
    final int count = 3;

    private String titles[] = new String[] { "INFO", "GUIDE", "RESOURCES" };

    public InfoPagerAdapter(w_2 fm) {
        super(fm);
    }

    @Override
    public int c() {
        return count;
    }

    @Override
    public CharSequence e(int position) {
        return titles[position];
    }

    @Override
    public Fragment n(int position) {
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
