package unnamed;

/**
 * A listener for interstitial ad events.
 */
public interface InterstitialListener extends AdListener {

    /**
     * Called when the interstitial is displayed.
     */
    void onInterstitialDisplayed(Ad ad);

    /**
     * Called when the interstitial is dismissed.
     */
    void onInterstitialDismissed(Ad ad);

}
