/*
 * Runs a timed, staged volume boost: a button click starts a worker thread that advances a
 * progress arc and status text once a second through seven stages, then raises seven audio streams
 * to their maximum and plays a sound. UI changes are posted through a Handler to the thread that
 * ran setupViews. setupViews must run before any click, because it creates that handler, the
 * preferences and the audio manager. A saved flag, together with a check that every stream is at
 * maximum, decides whether a click boosts again or only shows a toast. When the worker ends it
 * resets the arc and hands off to finishBoost.
 */
package com.calnozo.volumebooster.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.calnozo.volumebooster.MainActivity;
import com.calnozo.volumebooster.R;
import com.calnozo.volumebooster.widgets.ColorArcProgressBar;

import unnamed.SuccessDialog;
import unnamed.BaseFragment;
import unnamed.ViewAnimation;

public class FragmentAutoBooster extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.btn_start)
    ImageView mStartBooster;

    @BindView(R.id.progressbar)
    ColorArcProgressBar mCircular;

    @BindView(R.id.text_message)
    TextView mTextMessage;

    /**
     * Written only by the worker thread's loop, and holds 0 to 7 while that loop runs.
     */
    private int step;
    private AudioManager audioManager;
    private Handler handler;
    private SharedPreferences prefs;
    private Thread boosterThread;
    private boolean firstRun = true;
    private int progressValue = 0;


    public static Fragment newInstance() {
        return new FragmentAutoBooster();
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_auto_booster;
    }

    @Override
    protected void setupViews(View view) {
        // Created here, so it delivers the worker's posts on the thread that calls setupViews.
        handler = new Handler();
        // Holds the KEY_IS_FIRTS flag that maxAllVolumes writes and isFullyBoosted reads.
        prefs = getContext().getSharedPreferences("STATE", Context.MODE_PRIVATE);
        audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        mStartBooster.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // A finished boost with all streams still at maximum only shows a toast. A click while the
        // worker is alive falls through both branches and does nothing, so only one boost thread
        // runs at a time.
        if (isFullyBoosted())
            Toast.makeText(getContext(), "This Device has been Boosted!", Toast.LENGTH_SHORT).show();
        else if (null == boosterThread || !boosterThread.isAlive()) {

            // The button animates out over 3000 ms. The second animation starts after a 3000 ms
            // delay and brings it back in over 4000 ms.
            ViewAnimation.animate(mStartBooster).
                    duration(3000).
                    animateOut().
                    start();

            ViewAnimation.animate(mStartBooster).
                    duration(4000).
                    animateIn().startDelay(3000).
                    start();


            boosterThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Seven one-second ticks, steps 0 to 6, so the stages take about 7 s before
                    // any volume changes. An interrupted sleep is printed and the loop carries on
                    // with the next step.
                    for (step = 0; step < 7; step++) {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // The runnable runs after the loop has moved on, so it reads this step's
                        // own copy.
                        final int step = FragmentAutoBooster.this.step;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {

                                // Maps the step to an arc value and a message, e.g. step 3 shows
                                // 37 with the notification text, and step 6 reaches 100.
                                if (step == 0) {
                                    mCircular.setCurrentValues(5);
                                    mTextMessage.setText("Get sound settings..");
                                } else if (step == 1) {
                                    mCircular.setCurrentValues(13);
                                    mTextMessage.setText("Analize sound channels..");
                                } else if (step == 2) {
                                    mCircular.setCurrentValues(22);
                                    mTextMessage.setText("Boosting Ringtone..");
                                } else if (step == 3) {
                                    mCircular.setCurrentValues(37);
                                    mTextMessage.setText("Boosting Notification sound..");
                                } else if (step == 4) {
                                    mCircular.setCurrentValues(56);
                                    mTextMessage.setText("Boosting Multimedia sound..");
                                } else if (step == 5) {
                                    mCircular.setCurrentValues(74);
                                    mTextMessage.setText("Boosting Alarm sound..");
                                } else if (step == 6) {
                                    mCircular.setCurrentValues(100);
                                    mTextMessage.setText("Finalizing..");
                                } else if (step == 7) {
                                    mTextMessage.setText("Done!");
                                    mCircular.setCurrentValues(100);
                                } else if (step == 8)
                                    mCircular.setCurrentValues(0);
                            }
                        });

                    }

                    // Runs on the worker thread, and the final post below is queued only after
                    // this returns.
                    maxAllVolumes();

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Resets the arc to 0 before finishBoost shows the result.
                            mCircular.setCurrentValues(0);
                            finishBoost();
                        }
                    });
                }
            });
            boosterThread.start();
        }
    }

    private void maxAllVolumes() {

        // Written before the volumes change, to mark that a boost has run; isFullyBoosted treats
        // the missing key as never boosted.
        prefs.edit().putBoolean("KEY_IS_FIRTS", false).apply();

        // Each stream is set to its own maximum index with flags 0, so the system shows no volume
        // panel and plays no sound for the change.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        audioManager.setStreamVolume(AudioManager.STREAM_RING,
                audioManager.getStreamMaxVolume(AudioManager.STREAM_RING), 0);
        audioManager.setStreamVolume(AudioManager.STREAM_ALARM,
                audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM), 0);
        audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION,
                audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION), 0);
        audioManager.setStreamVolume(AudioManager.STREAM_DTMF,
                audioManager.getStreamMaxVolume(AudioManager.STREAM_DTMF), 0);
        audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM,
                audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM), 0);
        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);

        // The button's context stays set when the page leaves its activity during the boost.
        MediaPlayer player = MediaPlayer.create(mStartBooster.getContext(), R.raw.congrats);
        // Releases the player once the clip finishes, since no field keeps a reference to it.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        player.start();
    }

    private boolean isFullyBoosted() {

        // The default true means the flag was never written, so a device never boosted through
        // this page is never reported as boosted, whatever its volumes.
        if (!prefs.getBoolean("KEY_IS_FIRTS", true)) {

            // All seven streams raised by maxAllVolumes must still equal their maximum. Lowering
            // any one of them, e.g. music from 15 to 14, makes the next click boost again.
            if (audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM) == audioManager.getStreamMaxVolume((AudioManager.STREAM_SYSTEM)) &&
                    audioManager.getStreamVolume(AudioManager.STREAM_RING) == audioManager.getStreamMaxVolume((AudioManager.STREAM_RING)) &&
                    audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL) == audioManager.getStreamMaxVolume((AudioManager.STREAM_VOICE_CALL)) &&
                    audioManager.getStreamVolume(AudioManager.STREAM_ALARM) == audioManager.getStreamMaxVolume((AudioManager.STREAM_ALARM)) &&
                    audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == audioManager.getStreamMaxVolume((AudioManager.STREAM_MUSIC)) &&
                    audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) == audioManager.getStreamMaxVolume((AudioManager.STREAM_NOTIFICATION)) &&
                    audioManager.getStreamVolume(AudioManager.STREAM_DTMF) == audioManager.getStreamMaxVolume((AudioManager.STREAM_DTMF)))
                return true;

        }
        return false;
    }

    /**
     * The cast requires the host activity to be MainActivity. A page that has left its activity
     * during the boost shows nothing.
     */
    private void finishBoost() {
        if (!isAdded())
            return;
        new SuccessDialog(getContext()).buildDialog().show();
        ((MainActivity) getActivity()).setupPager();
    }

}
