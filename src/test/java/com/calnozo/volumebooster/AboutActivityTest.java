/*
 * Checks that the about screen shows the version name and that tapping the rating view asks to
 * open the store page of the app's own package.
 */
package com.calnozo.volumebooster;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsVersionNameAndRateOpensTheStorePage() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("1.0", about.mTextVersion.getText().toString());

        about.findViewById(R.id.rating).performClick();
        // Reads the intent recorded when the click called startActivity; no screen actually opens.
        Intent rate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.calnozo.volumebooster", rate.getDataString());
    }
}
