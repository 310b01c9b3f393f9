/*
 * Drives the booster page of a new MainActivity. boost taps start and pumps the main looper while
 * the page's booster thread lives, recording each new status message; assertAllStreamsAtMaximum
 * compares every listed stream with its maximum. The tests cover a full run and its dialog, a tap
 * while all streams are already at maximum, and leaving the screen while the thread still runs.
 */
package com.calnozo.volumebooster.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.widget.TextView;

import com.calnozo.volumebooster.MainActivity;
import com.calnozo.volumebooster.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FragmentAutoBoosterTest {

    /**
     * Every stream the boost must raise, including DTMF, system and voice call, which have no
     * status message of their own.
     */
    private static final int[] STREAMS = {AudioManager.STREAM_MUSIC, AudioManager.STREAM_RING,
            AudioManager.STREAM_ALARM, AudioManager.STREAM_NOTIFICATION, AudioManager.STREAM_DTMF,
            AudioManager.STREAM_SYSTEM, AudioManager.STREAM_VOICE_CALL};

    private AudioManager audio;
    private ActivityController<MainActivity> controller;
    private FragmentAutoBooster page;

    @Before
    public void openBoosterPage() {
        audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The fragment manager lists the pager's fragments in page order, so index 1 is the
        // booster page.
        page = (FragmentAutoBooster) controller.get().getSupportFragmentManager().getFragments().get(1);
    }

    @Test
    public void boostRunsSevenStepsMaximisesEveryStreamAndShowsTheDialog() throws Exception {
        List<String> messages = boost();

        assertEquals(Arrays.asList("Get sound settings..", "Analize sound channels..",
                "Boosting Ringtone..", "Boosting Notification sound..", "Boosting Multimedia sound..",
                "Boosting Alarm sound..", "Finalizing.."), messages);
        assertAllStreamsAtMaximum();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String percent = ((TextView) dialog.findViewById(R.id.text_percent_success)).getText().toString();
        // The percentage shown must be between 24% and 29%, e.g. 26%.
        assertTrue(percent, percent.matches("2[4-9]%"));
        dialog.findViewById(R.id.text_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tapWhileBoostedOnlyToastsUntilAStreamIsLowered() throws Exception {
        boost();
        int dialogs = ShadowDialog.getShownDialogs().size();

        // With every stream at maximum, a tap only shows a toast; the field still holds the
        // finished thread, so isAlive being false shows no new run began.
        page.mStartBooster.performClick();
        assertEquals("This Device has been Boosted!", ShadowToast.getTextOfLatestToast());
        assertFalse(ReflectionHelpers.<Thread>getField(page, "boosterThread").isAlive());

        // Lowering one stream below its maximum makes the next tap boost again and show one more
        // dialog.
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 1, 0);
        boost();
        assertAllStreamsAtMaximum();
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void leavingDuringTheBoostStillBoostsWithoutACrash() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Exceptions from any thread, including the booster thread after the page is gone, are
        // collected instead of lost; finally restores the previous handler.
        Thread.setDefaultUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
        try {
            page.mStartBooster.performClick();
            Thread booster = ReflectionHelpers.getField(page, "boosterThread");
            // Leaves while the thread runs; join waits for it to finish against a destroyed
            // activity, then the idle runs whatever it posted.
            controller.get().onBackPressed();
            controller.pause().stop().destroy();
            booster.join();
            ShadowLooper.idleMainLooper();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        assertEquals(Collections.emptyList(), crashes);
        assertAllStreamsAtMaximum();
    }

    /** Taps start and runs the main looper until the boost has ended; returns the messages shown. */
    private List<String> boost() throws InterruptedException {
        page.mStartBooster.performClick();
        Thread booster = ReflectionHelpers.getField(page, "boosterThread");
        List<String> messages = new ArrayList<>();
        // Sleeping gives the booster thread time to advance; each idle applies the UI updates it
        // has posted, so the text is read after they run.
        while (booster.isAlive()) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            String message = page.mTextMessage.getText().toString();
            // Empty text and a repeat of the last message are skipped, so each step is recorded
            // once, in order.
            if (!message.isEmpty() && (messages.isEmpty() || !message.equals(messages.get(messages.size() - 1)))) {
                messages.add(message);
            }
        }
        // A last idle runs whatever the thread posted just before it ended.
        ShadowLooper.idleMainLooper();
        return messages;
    }

    private void assertAllStreamsAtMaximum() {
        for (int stream : STREAMS) {
            assertEquals("stream " + stream, audio.getStreamMaxVolume(stream), audio.getStreamVolume(stream));
        }
    }
}
