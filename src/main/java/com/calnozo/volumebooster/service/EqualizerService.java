/*
 * Reapplies the saved equalizer on every start command: the shared AudioEffects is initialised on
 * session 0, each band gets its saved level, then the equalizer is enabled.
 */
package com.calnozo.volumebooster.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.AudioEffects;
import unnamed.SettingPreferences;

/**
 * Keeps the equalizer on while it runs: each start creates the effects on session 0 again,
 * applies the saved "band_<i>" levels and enables the equalizer.
 */
public class EqualizerService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AudioEffects effects = AudioEffects.getInstance();
        effects.init(0);
        SettingPreferences prefs = SettingPreferences.getInstance(this);
        for (int band = 0; band < effects.getNumberOfBands(); band++) {
            // A band with no saved "band_<i>" key falls back to the level the effect reports at
            // that moment, so only saved bands change.
            effects.setBandLevel(band, prefs.getInt("band_" + band, effects.getBandLevel(band)));
        }
        effects.setEnabled(true);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Clients cannot bind, so the service runs only when started.
        return null;
    }
}
