/*
 * Checks that InterstitialAd reports every failure to its listener as NOT_LOADED, naming itself as
 * the failing ad, when the stub controller never serves an ad. The listener registered in the
 * instance initializer asserts the ad and collects the errors, so each test compares the collected
 * list after its own calls.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {

    private final List<AdError> errors = new ArrayList<>();
    /**
     * JUnit builds a new instance for each test method, so every test gets a fresh ad, and the
     * error list starts empty.
     */
    private final InterstitialAd ad = new InterstitialAd(RuntimeEnvironment.getApplication(), "placement");

    {
        ad.setListener(new InterstitialListener() {
            @Override public void onInterstitialDisplayed(Ad shown) { }
            @Override public void onInterstitialDismissed(Ad shown) { }
            @Override public void onError(Ad failed, AdError adError) {
                assertEquals(ad, failed);
                errors.add(adError);
            }
            @Override public void onAdLoaded(Ad loaded) { }
            @Override public void onAdClicked(Ad clicked) { }
        });
    }

    @Test
    public void showBeforeALoadReportsNotLoaded() {
        assertFalse(ad.show());
        assertEquals(List.of(AdError.NOT_LOADED), errors);
    }

    @Test
    public void aLoadThatFindsNoAdReportsTheServiceErrorAndLeavesNothingToShow() {
        ad.load();
        // Exactly one error is expected from the load alone, before anything is shown.
        assertEquals(List.of(AdError.NOT_LOADED), errors);
        assertFalse(ad.show());
        // The failed show adds a second error, so after a load that found nothing the ad still
        // cannot be shown.
        assertEquals(2, errors.size());
    }
}
