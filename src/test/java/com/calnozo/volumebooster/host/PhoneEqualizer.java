/*
 * Robolectric shadow for Equalizer that keeps band levels in a static map keyed by audio session,
 * so every instance on one session reads and writes the same array. The band count and centre
 * frequencies come from a static table that tests may replace and reset restores. Every call
 * except getNumberOfBands first runs the real object's checkState.
 */
package com.calnozo.volumebooster.host;

import android.media.audiofx.Equalizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowEqualizer;

import java.util.HashMap;
import java.util.Map;

/**
 * The host's equalizer, as a phone has it: every instance on one audio session shares the band
 * levels, within a band level range and at centre frequencies (milliHertz) like a phone's. A
 * released instance throws, as the framework's own checks make it.
 */
@Implements(Equalizer.class)
public class PhoneEqualizer extends ShadowEqualizer {

    private static final short[] BAND_LEVEL_RANGE = {-1500, 1500};
    private static final int[] FIVE_BANDS = {60000, 230000, 910000, 3600000, 14000000};
    private static int[] centerFrequencies = FIVE_BANDS;
    /**
     * Static, so reset must clear it between runs or levels would carry over from one test to the
     * next.
     */
    private static final Map<Integer, short[]> SESSION_LEVELS = new HashMap<>();

    @RealObject
    private Equalizer equalizer;

    public static void reset() {
        SESSION_LEVELS.clear();
        centerFrequencies = FIVE_BANDS;
    }

    /** Makes the host a phone whose equalizer has a band at each of these frequencies. */
    public static void setCenterFrequencies(int... milliHertz) {
        centerFrequencies = milliHertz;
    }

    @Implementation
    protected short getNumberOfBands() {
        return (short) centerFrequencies.length;
    }

    @Implementation
    protected short[] getBandLevelRange() {
        equalizer.checkState("getBandLevelRange()");
        // Returns a copy, so a caller that changes the array cannot alter the range.
        return BAND_LEVEL_RANGE.clone();
    }

    @Implementation
    protected int getCenterFreq(short band) {
        equalizer.checkState("getCenterFreq()");
        return centerFrequencies[band];
    }

    @Implementation
    protected short getBandLevel(short band) {
        return sessionLevels("getBandLevel()")[band];
    }

    @Implementation
    protected void setBandLevel(short band, short level) {
        sessionLevels("setBandLevel()")[band] = level;
    }

    private short[] sessionLevels(String method) {
        equalizer.checkState(method);
        // A session's array is created on first use, all zeros, with the band count of that
        // moment; changing the frequencies afterwards does not resize it.
        return SESSION_LEVELS.computeIfAbsent(getAudioSession(),
                session -> new short[centerFrequencies.length]);
    }
}
