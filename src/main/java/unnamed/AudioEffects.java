/*
 * Keeps one shared set of Equalizer, Virtualizer and BassBoost effects on an audio session and
 * exposes the equalizer's band controls. init creates all three at priority 100. It must run
 * before the band, enable and release methods, because they use fields that stay null until then.
 * release frees all three.
 */
package unnamed;

import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;

public class AudioEffects {

    public static String AUTOSTART_KEY = "autostart";
    private static AudioEffects instance;
    private Boolean enabled = false;
    // Equalizer
    private Equalizer equalizer;
    private Virtualizer virtualizer;
    private BassBoost bassBoost;

    public static AudioEffects getInstance() {
        if (instance == null) {
            instance = new AudioEffects();
        }
        return instance;
    }

    public int getBandLevel(int indexEqualizerBand) {
        return equalizer.getBandLevel((short) indexEqualizerBand);
    }

    public void setBandLevel(int indexEqualizerBand, int gainValue) {
        equalizer.setBandLevel((short) indexEqualizerBand, (short) gainValue);
    }

    public void init(Integer sessionId) {
        // A null session id falls back to session 0.
        sessionId = sessionId == null ? 0 : sessionId;
        equalizer = new Equalizer(100, sessionId);
        virtualizer = new Virtualizer(100, sessionId);
        bassBoost = new BassBoost(100, sessionId);
        enabled = true;
    }

    /**
     * Only the equalizer is switched; the other two effects and the enabled field keep their
     * state.
     */
    public void setEnabled(boolean enabled) {
        equalizer.setEnabled(enabled);
    }

    public int getCenterFreq(int band) {
        return equalizer.getCenterFreq((short) band);
    }

    public void release() {
        equalizer.release();
        virtualizer.release();
        bassBoost.release();
        enabled = false;
    }

    public int getNumberOfBands() {
        return equalizer.getNumberOfBands();
    }

    public int getMinBandLevel() {
        // getBandLevelRange returns a {min, max} pair in millibels.
        return equalizer.getBandLevelRange()[0];
    }

    public int getMaxBandLevel() {
        return equalizer.getBandLevelRange()[1];
    }

}
