/*
 * Sets five streams to distinct volumes, opens the volume page and checks each bar's maximum and
 * position against its stream. It then taps each bar at its right end in turn, checking that only
 * that bar's stream and the ones before it are at maximum and that the bar played its sample.
 */
package com.calnozo.volumebooster.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.calnozo.volumebooster.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FragmentVolumeControlTest {

    @Test
    public void barsShowSetAndSampleTheirOwnStreams() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.AUDIO_SERVICE);
        int[] streams = {AudioManager.STREAM_ALARM, AudioManager.STREAM_MUSIC,
                AudioManager.STREAM_NOTIFICATION, AudioManager.STREAM_RING, AudioManager.STREAM_SYSTEM};
        // Expected sample per bar: media plays through the page's MediaPlayer, marked null here,
        // and the others through a Ringtone of that default URI; the system bar uses the
        // notification tone.
        Uri[] samples = {RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM), null,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)};
        for (int i = 0; i < streams.length; i++) {
            // Volumes 1 to 5, one per stream, so each bar's starting position shows which stream
            // it reads.
            audio.setStreamVolume(streams[i], i + 1, 0);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentVolumeControl page = (FragmentVolumeControl) main.getSupportFragmentManager().getFragments().get(0);
        SeekBar[] bars = {page.mSeekBarAlarm, page.mSeekBarMedia, page.mSeekBarNotify,
                page.mSeekBarPhone, page.mSeekBarSystem};

        for (int i = 0; i < bars.length; i++) {
            assertEquals(audio.getStreamMaxVolume(streams[i]), bars[i].getMax());
            assertEquals(i + 1, bars[i].getProgress());
        }
        for (int i = 0; i < bars.length; i++) {
            tapAtEnd(bars[i]);
            for (int j = 0; j < streams.length; j++) {
                // Bars up to i have been tapped and so are at maximum, and later ones keep j + 1;
                // e.g. after bar 1, alarm and music are at maximum and notification is still 3.
                int expected = j <= i ? audio.getStreamMaxVolume(streams[j]) : j + 1;
                assertEquals("stream of bar " + j + " after bar " + i, expected, audio.getStreamVolume(streams[j]));
            }
            if (samples[i] == null) {
                assertTrue(ReflectionHelpers.<MediaPlayer>getField(page, "player").isPlaying());
            } else {
                Ringtone ringtone = ReflectionHelpers.getField(page, "ringtone");
                assertEquals(samples[i], ringtone.getUri());
                assertTrue(ringtone.isPlaying());
            }
        }
    }

    private static void tapAtEnd(SeekBar bar) {
        // One pixel inside the right edge, so the touch maps to the maximum of a horizontal bar.
        float x = bar.getWidth() - 1;
        float y = bar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down then an up at the same point, so the bar's listener sees tracking both start and
        // stop.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }
}
