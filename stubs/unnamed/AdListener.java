// Stand-in for the ad SDK's ad listener, which is not served.
package unnamed;

public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);
}
