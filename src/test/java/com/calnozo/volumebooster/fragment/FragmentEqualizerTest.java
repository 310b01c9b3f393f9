/*
 * Each test opens MainActivity and takes the third fragment as the equalizer page, then checks it
 * against the host equalizer, the "pref_setting" preferences holding band_<i> levels, and the
 * shared AudioEffects. The first test covers the five default bands, a touch on a bar and saving
 * on pause; the second a host with ten bands; the third the switch starting and stopping
 * EqualizerService.
 */
package com.calnozo.volumebooster.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.audiofx.Equalizer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calnozo.volumebooster.MainActivity;
import com.calnozo.volumebooster.host.PhoneEqualizer;
import com.calnozo.volumebooster.service.EqualizerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AudioEffects;

@RunWith(RobolectricTestRunner.class)
public class FragmentEqualizerTest {

    /**
     * Used directly so a test can seed levels before the page opens and read what it saved.
     */
    private final SharedPreferences saved = RuntimeEnvironment.getApplication()
            .getSharedPreferences("pref_setting", Context.MODE_PRIVATE);
    private ActivityController<MainActivity> controller;

    private FragmentEqualizer openEqualizerPage() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return (FragmentEqualizer) controller.get().getSupportFragmentManager().getFragments().get(2);
    }

    @Test
    public void barsShowBandsWithSavedOrDefaultLevelsAndMovingOneSavesOnLeaving() {
        saved.edit().putInt("band_1", 1000).commit();
        FragmentEqualizer page = openEqualizerPage();

        String[] frequencies = {"60Hz", "230Hz", "910Hz", "3KHz", "14KHz"};
        // Band 1 comes from the seeded 1000 and the others are the page's defaults; each label is
        // the level divided by 100, e.g. 1000 shows as +10.0.
        int[] levels = {400, 1000, -100, 150, 350};
        String[] gains = {"+4.0", "+10.0", "-1.0", "+1.5", "+3.5"};
        assertEquals(frequencies.length, page.mBandsContainer.getChildCount());
        for (int band = 0; band < frequencies.length; band++) {
            ViewGroup bandLayout = (ViewGroup) page.mBandsContainer.getChildAt(band);
            assertEquals(gains[band], ((TextView) bandLayout.getChildAt(0)).getText().toString());
            assertEquals(3000, ((SeekBar) bandLayout.getChildAt(1)).getMax());
            // The bar spans the host's range of -1500 to 1500, so progress is the level plus 1500;
            // e.g. -100 sits at 1400.
            assertEquals(levels[band] + 1500, ((SeekBar) bandLayout.getChildAt(1)).getProgress());
            assertEquals(frequencies[band], ((TextView) bandLayout.getChildAt(2)).getText().toString());
            assertEquals(levels[band], AudioEffects.getInstance().getBandLevel(band));
        }

        ViewGroup firstBand = (ViewGroup) page.mBandsContainer.getChildAt(0);
        View bar = firstBand.getChildAt(1);
        long now = SystemClock.uptimeMillis();
        // A touch at y 0, the bar's top edge, maps to the maximum 3000, which is level 1500 and
        // label +15.0.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, 0, 0));
        assertEquals(1500, AudioEffects.getInstance().getBandLevel(0));
        assertEquals("+15.0", ((TextView) firstBand.getChildAt(0)).getText().toString());

        // Pausing is what writes the levels; band 1 keeps its seeded value.
        controller.pause();
        assertEquals(1500, saved.getInt("band_0", 0));
        assertEquals(1000, saved.getInt("band_1", 0));
    }

    @Test
    public void bandsBeyondTheFiveDefaultsOpenFlat() {
        // Ten bands from 31 Hz to 16 kHz, given in milliHertz.
        PhoneEqualizer.setCenterFrequencies(31000, 62000, 125000, 250000, 500000, 1000000, 2000000,
                4000000, 8000000, 16000000);
        FragmentEqualizer page = openEqualizerPage();

        assertEquals(10, page.mBandsContainer.getChildCount());
        // Band 4 still gets its default 350, while band 9 has no default and opens at 0.
        assertEquals(350, AudioEffects.getInstance().getBandLevel(4));
        assertEquals(0, AudioEffects.getInstance().getBandLevel(9));
    }

    @Test
    public void switchStartsAndStopsTheServiceThatKeepsTheSavedLevelsOn() {
        FragmentEqualizer page = openEqualizerPage();
        // The overlay is shown while the switch is off, hidden while the service runs, and shown
        // again after it stops.
        assertEquals(View.VISIBLE, page.mViewClickable.getVisibility());
        SharedPreferences.Editor levels = saved.edit();
        for (int band = 0; band < 5; band++) {
            // A different level per band, e.g. -498 for band 2, so the checks below show each came
            // from the preferences.
            levels.putInt("band_" + band, -500 + band);
        }
        levels.commit();

        page.mBtnOnOff.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(serviceRuns());
        assertEquals(View.GONE, page.mViewClickable.getVisibility());
        assertTrue(appEqualizer().getEnabled());
        for (int band = 0; band < 5; band++) {
            assertEquals(-500 + band, AudioEffects.getInstance().getBandLevel(band));
        }
        // Pausing and resuming must not bring the overlay back while the service still runs.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, page.mViewClickable.getVisibility());

        page.mBtnOnOff.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(serviceRuns());
        assertEquals(View.VISIBLE, page.mViewClickable.getVisibility());
        assertFalse(appEqualizer().getEnabled());
    }

    private static boolean serviceRuns() {
        // Scans the services the host reports as running for EqualizerService.
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(EqualizerService.class.getName())) {
                return true;
            }
        }
        return false;
    }

    private static Equalizer appEqualizer() {
        // Reads the Equalizer that AudioEffects keeps in its private field, to check whether it is
        // enabled.
        return ReflectionHelpers.getField(AudioEffects.getInstance(), "equalizer");
    }
}
