/*
 * Supplies the main ViewPager's pages: getItem builds a new fragment for a position, and TITLES
 * fixes both the page count and each tab's label. The switch and TITLES must list the pages in the
 * same order.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.calnozo.volumebooster.fragment.FragmentAutoBooster;
import com.calnozo.volumebooster.fragment.FragmentEqualizer;
import com.calnozo.volumebooster.fragment.FragmentVolumeControl;

/**
 * The main screen's three pages: volume control, auto booster and equalizer.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    /**
     * Tab titles by page. The adapter gets no Context, so they are plain text like the app's
     * other labels.
     */
    private static final String[] TITLES = {"Volume", "Booster", "Equalizer"};

    public MainPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 1 yields the equalizer, so position 2 is served by the
        // default branch.
        switch (position) {
            case 0:
                return FragmentVolumeControl.newInstance();
            case 1:
                return FragmentAutoBooster.newInstance();
            default:
                return FragmentEqualizer.newInstance();
        }
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // TITLES is indexed directly, so a position outside 0 to 2 throws.
        return TITLES[position];
    }
}
