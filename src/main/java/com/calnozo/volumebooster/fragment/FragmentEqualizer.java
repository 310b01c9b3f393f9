/*
 * Shows one vertical seek bar per equalizer band and keeps the band levels, the saved preferences
 * and an on/off service in step. onCreate restores each band's level from preferences, or from
 * defaultLevels, into the shared AudioEffects instance. setupViews builds one band row per band,
 * onResume pushes the current levels into the bars, and moving any bar writes every bar's level
 * back. onPause and onDestroy save the levels under "band_<i>" keys. The on/off image starts or
 * stops EqualizerService and hides or shows mViewClickable to match.
 */
package com.calnozo.volumebooster.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnozo.volumebooster.R;
import com.calnozo.volumebooster.service.EqualizerService;
import com.calnozo.volumebooster.views.VerticalSeekBar;

import unnamed.BaseFragment;
import unnamed.SettingPreferences;
import unnamed.AudioEffects;

public class FragmentEqualizer extends BaseFragment implements SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.equalizer_bands)
    LinearLayout mBandsContainer;

    @BindView(R.id.view_clickable)
    View mViewClickable;

    @BindView(R.id.image_on_off)
    ImageView mBtnOnOff;


    private Intent serviceIntent;
    private SettingPreferences bandPrefs;
    /**
     * Level bounds taken from AudioEffects. A bar's progress is the level minus minLevel, so
     * progress 0 is the lowest level.
     */
    private Integer maxLevel;
    private Integer minLevel;
    private Integer bandCount;
    /**
     * Fallback levels read by restoreBandLevels when no "band_<i>" preference exists, indexed by
     * band number. There are five entries; further bands fall back to 0, a flat level.
     */
    private Integer[] defaultLevels = new Integer[]{400, 100, -100, 150, 350};
    private AudioEffects equalizer;

    public static FragmentEqualizer newInstance() {
        return new FragmentEqualizer();
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_equalizer;
    }

    @Override
    protected void setupViews(View view) {
        // Relies on onCreate having already assigned equalizer.
        maxLevel = equalizer.getMaxBandLevel();
        minLevel = equalizer.getMinBandLevel();
        bandCount = equalizer.getNumberOfBands();

        // E.g. levels from -1500 to 1500 give bars that run from 0 to 3000.
        Integer seekBarRange = maxLevel - minLevel;

        for (int band = 0; band < bandCount; band++) {
            // Each pass appends one band row to mBandsContainer, so a row's child index equals its
            // band number, which getBandSeekBar and the other lookups rely on.
            VerticalSeekBar.inflate(getActivity(), R.layout.equalizer_band, mBandsContainer);
            VerticalSeekBar bandSeekBar = getBandSeekBar(band);
            bandSeekBar.setMax(seekBarRange);
            // The bar's id becomes its band number.
            bandSeekBar.setId(band);
            getBandFrequencyView(band).setText(formatFrequency(equalizer.getCenterFreq(band)));
        }

    }

    public boolean isServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches by class name against every running service the system reports.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bandPrefs = SettingPreferences.getInstance(getActivity());
        equalizer = AudioEffects.getInstance();
        serviceIntent = new Intent(getActivity(), EqualizerService.class);
        restoreBandLevels();
    }

    @Override
    public void onDestroy() {
        saveBandSettings();
        super.onDestroy();
    }

    @OnClick(R.id.image_on_off)
    public void onOffService() {
        // Decides by whether EqualizerService is running right now, not by any stored state.
        if (isServiceRunning(EqualizerService.class, getActivity())) {
            mBtnOnOff.setImageResource(R.drawable.ic_switch_off);
            mViewClickable.setVisibility(View.VISIBLE);
            equalizer.setEnabled(false);
            getActivity().stopService(serviceIntent);
        } else {
            mBtnOnOff.setImageResource(R.drawable.ic_switch_on);
            mViewClickable.setVisibility(View.GONE);

            equalizer.init(0);
            equalizer.setEnabled(true);
            AudioEffects.getInstance().release();
            getActivity().startService(serviceIntent);
        }
    }

    @Override
    public void onPause() {
        saveBandSettings();
        super.onPause();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        RelativeLayout bandLayout = (RelativeLayout) seekBar.getParent();
        ((TextView) bandLayout.getChildAt(0)).setText(formatGain(progress));
        // Pushes the level of every bar to the equalizer, not only the level of the moved one.
        syncLevelsFromSeekBars();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sets the switch image and mViewClickable from whether the service is running at this
        // moment.
        if (isServiceRunning(EqualizerService.class, getActivity())) {
            mViewClickable.setVisibility(View.GONE);
            mBtnOnOff.setImageResource(R.drawable.ic_switch_on);
        } else {
            mViewClickable.setVisibility(View.VISIBLE);
            mBtnOnOff.setImageResource(R.drawable.ic_switch_off);

        }
        refreshBandViews();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Each band row holds the gain text at child 0, the seek bar at child 1 and the frequency text
     * at child 2.
     */
    private TextView getBandFrequencyView(Integer band) {
        RelativeLayout bandLayout = (RelativeLayout) mBandsContainer.getChildAt(band);
        return (TextView) bandLayout.getChildAt(2);
    }

    private VerticalSeekBar getBandSeekBar(Integer band) {
        RelativeLayout seekBarLayout = (RelativeLayout) mBandsContainer.getChildAt(band);
        return (VerticalSeekBar) seekBarLayout.getChildAt(1);
    }

    private TextView getBandGainView(Integer band) {
        RelativeLayout seekBarLayout = (RelativeLayout) mBandsContainer.getChildAt(band);
        return (TextView) seekBarLayout.getChildAt(0);
    }

    private void restoreBandLevels() {
        equalizer.init(0);
        Integer bandCount = AudioEffects.getInstance().getNumberOfBands();

        for (int i = 0; i < bandCount; i++) {
            // Uses the saved level when there is one, else defaultLevels[i], e.g. band 0 gets 400
            // and band 6 gets 0.
            int prefLevel = SettingPreferences.getInstance(getActivity()).getInt("band_" + i, i < defaultLevels.length ? defaultLevels[i] : 0);
            AudioEffects.getInstance().setBandLevel(i, prefLevel);
        }
    }

    private void syncLevelsFromSeekBars() {
        for (int band = 0; band < bandCount; band++) {
            VerticalSeekBar bandSeekBar = getBandSeekBar(band);
            equalizer.setBandLevel(band, bandSeekBar.getProgress() + minLevel);
        }
    }

    private void refreshBandViews() {
        for (int band = 0; band < bandCount; band++) {
            int level = equalizer.getBandLevel(band);
            getBandGainView(band).setText(formatGain(level - minLevel));
            VerticalSeekBar bandSeekBar = getBandSeekBar(band);
            // The listener is detached while the progress is set. Otherwise onProgressChanged
            // would run syncLevelsFromSeekBars and write back the levels of bars this loop has not
            // updated yet.
            bandSeekBar.setOnSeekBarChangeListener(null);
            bandSeekBar.setProgress(level - minLevel);
            bandSeekBar.setOnSeekBarChangeListener(this);
        }
    }

    private String formatGain(int level) {
        // Takes a progress value and adds minLevel back to get the level. It then divides by 10 in
        // integer arithmetic and by 10.0: with minLevel -1500, progress 1955 gives level 455, then
        // 45, then 4.5, shown as "+4.5". Zero and negative gains get no plus sign.
        Double gain = (minLevel + level) / 10 / 10.0;
        return (gain > 0 ? "+" : "") + Double.toString(gain);
    }

    private void saveBandSettings() {
        equalizer.init(0);
        int bands = equalizer.getNumberOfBands();

        for (int band = 0; band < bands; band++) {
            int level = equalizer.getBandLevel(band);
            // Keys match the ones restoreBandLevels reads on the next onCreate.
            bandPrefs.putInt("band_" + band, level);
        }
    }

    private String formatFrequency(int frequency) {
        String suffix = "Hz";
        // Divides by 1000 first, then divides again and switches to KHz from 1000 upward: 60000
        // becomes 60Hz, 14000000 becomes 14KHz, and 999999 stays 999Hz.
        int adjustedFrequency = frequency / 1000;

        if (adjustedFrequency >= 1000) {
            adjustedFrequency = adjustedFrequency / 1000;
            suffix = "KHz";
        }

        return Integer.toString(adjustedFrequency) + suffix;
    }


}
