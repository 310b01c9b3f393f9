/*
 * Lets the user set the alarm, media, notification, ring and system stream volumes with one seek
 * bar each, and plays a sample sound when a drag ends. setupViews sizes each bar to its stream's
 * maximum index and shows the current volume before it attaches the listeners. onProgressChanged
 * writes each change straight to its stream, and onStopTrackingTouch calls playRingtone. One
 * Ringtone field and one MediaPlayer field hold the latest samples; the ringtone is stopped on
 * pause and the player is released on destroy.
 */
package com.calnozo.volumebooster.fragment;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;
import android.widget.SeekBar;

import butterknife.BindView;

import com.calnozo.volumebooster.R;

import unnamed.BaseFragment;

public class FragmentVolumeControl extends BaseFragment implements SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.sb_alarm)
    SeekBar mSeekBarAlarm;
    @BindView(R.id.sb_media)
    SeekBar mSeekBarMedia;
    @BindView(R.id.sb_notify)
    SeekBar mSeekBarNotify;
    @BindView(R.id.sb_phone)
    SeekBar mSeekBarPhone;
    @BindView(R.id.sb_system)
    SeekBar mSeekBarSystem;

    private AudioManager audioManager;
    /**
     * The last ringtone played, stopped before another one starts and in onPause.
     */
    private Ringtone ringtone;
    /**
     * Player for the bundled clip, replaced and released on each media-bar sample and released in
     * onDestroy.
     */
    private MediaPlayer player;

    public static FragmentVolumeControl newInstance() {
        return new FragmentVolumeControl();
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_volume_control2;
    }

    @Override
    protected void setupViews(View view) {
        audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

        // Each bar's range equals its stream's maximum index, so progress maps one to one onto the
        // volume index.
        mSeekBarAlarm.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM));
        mSeekBarMedia.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        mSeekBarNotify.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION));
        mSeekBarPhone.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_RING));
        mSeekBarSystem.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM));

        mSeekBarAlarm.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
        mSeekBarMedia.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        mSeekBarNotify.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        mSeekBarPhone.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_RING));
        mSeekBarSystem.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM));

        // Listeners go on last, so the initial setProgress calls above do not write volumes back
        // to the streams.
        mSeekBarAlarm.setOnSeekBarChangeListener(this);
        mSeekBarMedia.setOnSeekBarChangeListener(this);
        mSeekBarNotify.setOnSeekBarChangeListener(this);
        mSeekBarPhone.setOnSeekBarChangeListener(this);
        mSeekBarSystem.setOnSeekBarChangeListener(this);

    }

    @Override
    public void onPause() {
        if (null != ringtone)
            ringtone.stop();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Only the player is released here; the ringtone is handled in onPause.
        if (player != null)
            player.release();
        super.onDestroy();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for user drags and for programmatic changes alike. Each change is applied at once
        // with flags 0, so no system volume panel appears. The phone bar drives the ring stream.
        switch (seekBar.getId()) {
            case R.id.sb_media:
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                break;
            case R.id.sb_system:
                audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, progress, 0);
                break;
            case R.id.sb_notify:
                audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, progress, 0);
                break;
            case R.id.sb_phone:
                audioManager.setStreamVolume(AudioManager.STREAM_RING, progress, 0);
                break;
            case R.id.sb_alarm:
                audioManager.setStreamVolume(AudioManager.STREAM_ALARM, progress, 0);
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        // Plays a sample only when the drag ends, not on each step. The media bar plays the
        // bundled clip, and the others play the default sound of their type. System sounds have
        // no default of their own, so the system bar plays the notification sound.
        switch (seekBar.getId()) {
            case R.id.sb_media:
                playRingtone(null);
                break;
            case R.id.sb_system:
                playRingtone(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                break;
            case R.id.sb_notify:
                playRingtone(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                break;
            case R.id.sb_phone:
                playRingtone(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
                break;
            case R.id.sb_alarm:
                playRingtone(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
                break;
        }
    }



    private void playRingtone(Uri ringUri) {

        // Null means the media bar's bundled clip. Any ringtone is stopped and the previous player
        // released first, so samples never overlap.
        if (ringUri == null) {

            System.out.println("===> nulll");

            if (null != ringtone)
                ringtone.stop();

            if (player != null) {
                player.release();
                player = null;
            }
            player = MediaPlayer.create(getContext(), R.raw.congrats);
            player.start();
        }
        else {
            try {

                if (null != ringtone)
                    ringtone.stop();

                // Replaces the field with a new Ringtone for the URI. Any exception while getting
                // or playing it is printed, and that sample is skipped.
                ringtone = RingtoneManager.getRingtone(getContext(), ringUri);
                ringtone.play();


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
