/*
 * Checks the main screen through MainActivity's bound fields: the pager adapter's page order and
 * tab labels, that the chosen page survives a stop and restart, and that the info view starts
 * AboutActivity.
 */
package com.calnozo.volumebooster;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import com.calnozo.volumebooster.fragment.FragmentAutoBooster;
import com.calnozo.volumebooster.fragment.FragmentEqualizer;
import com.calnozo.volumebooster.fragment.FragmentVolumeControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.MainPagerAdapter;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsThreeTitledPagesAndKeepsThePageOnShow() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        MainPagerAdapter adapter = (MainPagerAdapter) main.mViewpager.getAdapter();
        Class<?>[] pages = {FragmentVolumeControl.class, FragmentAutoBooster.class, FragmentEqualizer.class};
        assertEquals(pages.length, adapter.getCount());
        for (int page = 0; page < pages.length; page++) {
            assertEquals(pages[page], adapter.getItem(page).getClass());
            // The tab strip's first child holds one TextView per page, in page order.
            TextView tab = (TextView) ((ViewGroup) main.mTabstrip.getChildAt(0)).getChildAt(page);
            assertEquals(adapter.getPageTitle(page).toString(), tab.getText().toString());
        }

        main.mViewpager.setCurrentItem(2);
        // A full stop and restart of the same instance, without recreating it, so the same pager
        // is read afterwards.
        controller.pause().stop().restart().start().resume();
        // Runs posted work so any page change the restart causes has happened before the check.
        ShadowLooper.idleMainLooper();
        assertEquals(2, main.mViewpager.getCurrentItem());
    }

    @Test
    public void infoOpensAbout() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.info).performClick();
        // The recorded intent's component names the class that would have opened.
        assertEquals(AboutActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }
}
