/*
 * Checks the splash timeline against the looper clock: when setup returns, the logo has turned
 * once to 360 degrees and 3 to 4 s have passed, and MainActivity starts just after 4 s, not
 * before.
 */
package com.calnozo.volumebooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void logoTurnsOnceAndMainOpensAtFourSeconds() {
        // Clock before creation, the zero point for every time check below.
        long created = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

        // The host's frames move the clock, so the turn has played out its 3 s.
        assertEquals(360f, splash.mLogo.getRotation(), 0f);
        long turned = SystemClock.uptimeMillis() - created;
        assertTrue("turned in " + turned + " ms", turned >= 3000 && turned < 4000);

        // Advances to 1 ms short of 4 s after creation; e.g. if setup left the clock at created +
        // 3200 ms, this idles a further 799 ms.
        ShadowLooper.idleMainLooper(created + 3999 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertNull(app.getNextStartedActivity());
        // The host's frames step the clock by about 16 ms, so the timer is looked for within 50 ms.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        Intent next = app.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
