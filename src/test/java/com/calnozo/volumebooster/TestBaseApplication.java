/*
 * Before the app's own onCreate, clears the static singletons of SettingPreferences and
 * AudioEffects, re-enables ButterKnife's click flag, resets the host equalizer and services, and
 * gives every media source empty media info so players can prepare.
 */
package com.calnozo.volumebooster;

import com.calnozo.volumebooster.host.PhoneEqualizer;
import com.calnozo.volumebooster.host.ServiceHost;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;
import unnamed.AudioEffects;
import unnamed.SettingPreferences;

/**
 * The host's part of each run, which Robolectric uses in place of BaseApplication: a new process
 * (the app's and its libraries' static state, and the host's equalizer and services start
 * empty) where media and ringtones play.
 */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        ReflectionHelpers.setStaticField(SettingPreferences.class, "instance", null);
        ReflectionHelpers.setStaticField(AudioEffects.class, "instance", null);
        // ButterKnife drops clicks while this static flag is false, so it starts each run set to
        // true.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        PhoneEqualizer.reset();
        ServiceHost.reset();
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        // The resets run first so the app's onCreate sees empty state.
        super.onCreate();
    }
}
