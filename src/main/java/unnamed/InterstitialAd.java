package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Interstitial Ad class. It will present an ad once the ad is loaded
 * <p>
 * This can be instantiated like so:
 * {@code InterstitialAd ad = new InterstitialAd(activity, placementId); }
 * <p>
 * Load an ad:
 * {@code ad.load(); }
 * <p>
 * And to display an ad, use:
 * {@code ad.show(); }
 */
public class InterstitialAd implements Ad {
    private static final AdCategory AD_CATEGORY = AdCategory.ADS;

    private final Context context;
    private final String placementId;

    private AdController ad;

    private InterstitialListener listener;
    private ImpressionListener impressionListener;

    private boolean loaded;
    private boolean displayed;

    /**
     * Creates an Interstitial Ad, but does not present it
     *
     * @param context     The context
     * @param placementId The placement ID for this ad
     */
    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    /**
     * Begins to load this ad's creative
     * When the creative is ready to be presented,
     * {@link InterstitialListener#onAdLoaded(Ad)}} will be called
     */
    public void load() {
        // Setting this false so that the previous ads cannot be shown.
        this.loaded = false;
        // loaded is cleared before the check, so even a rejected load leaves the earlier ad
        // unshowable.
        if (displayed) {
            throw new IllegalStateException(
                    "InterstitialAd cannot be loaded while being displayed. "
                            + "Make sure your adapter calls adapterListener.onInterstitialDismissed().");
        }

        // reset existing ad controller
        if (this.ad != null) {
            // The previous controller is destroyed so that only one ad is live at a time.
            this.ad.destroy();
            this.ad = null;
        }

        AdSettings adSettings = AdConfigFactory.create(AdSize.INTERSTITIAL);
        this.ad = new AdController(
                this.context,
                this.placementId,
                adSettings,
                AdType.INTERSTITIAL,
                AdSize.INTERSTITIAL,
                AD_CATEGORY,
                1,
                true);

        this.ad.setListener(new AdCallbackListener() {
            @Override
            public void onLoaded() {
                // loaded is set only here and cleared by load() and show(), so each successful
                // load allows exactly one show().
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded(InterstitialAd.this);
                }
            }

            @Override
            public void onClicked() {
                if (listener != null) {
                    listener.onAdClicked(InterstitialAd.this);
                }
            }

            @Override
            public void onImpression() {
                if (impressionListener != null) {
                    impressionListener.onImpression(InterstitialAd.this);
                }

                // When the listener is the same object as impressionListener, this is skipped so
                // the impression is not reported twice.
                if (listener instanceof ImpressionListener && listener != impressionListener) {
                    ((ImpressionListener) listener).onImpression(InterstitialAd.this);
                }
            }

            @Override
            public void onViewReady(View view) {
            }

            @Override
            public void onError(AdErrorInfo sdkError) {
                if (listener != null) {
                    listener.onError(InterstitialAd.this, sdkError.getAdError());
                }
            }

            @Override
            public void onDisplayed() {
                if (listener != null) {
                    listener.onInterstitialDisplayed(InterstitialAd.this);
                }
            }

            @Override
            public void onDismissed() {
                // Clearing displayed here is what lets load() run again. If a dismissal is never
                // reported, load() keeps throwing.
                displayed = false;
                if (ad != null) {
                    ad.destroy();
                    ad = null;
                }

                if (listener != null) {
                    listener.onInterstitialDismissed(InterstitialAd.this);
                }
            }
        });

        this.ad.loadAd();
    }

    /**
     * Set the interstitial ad listener.
     * This is an optional listener that can be used to get notified on interstitial ad's state.
     *
     * @param adListener The listener that will be used for the interstitial ad
     */
    public void setListener(InterstitialListener adListener) {
        this.listener = adListener;
    }

    /**
     * Destroys the ad and cleans up all resources
     */
    public void destroy() {
        // A destroyed ad can't be shown.
        this.loaded = false;
        if (this.ad != null) {
            this.ad.destroy();
            this.ad = null;
        }
    }

    /**
     * Shows this interstitial
     *
     * @return True if the ad was successfully displayed and false otherwise
     */
    public boolean show() {
        // Without a loaded ad, this reports NOT_LOADED to the listener and returns false instead
        // of throwing.
        if (!this.loaded) {
            if (this.listener != null) {
                this.listener.onError(this, AdError.NOT_LOADED);
            }
            return false;
        }

        this.ad.show();
        this.displayed = true;
        this.loaded = false;
        return true;
    }

}
