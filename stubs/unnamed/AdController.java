// Stand-in for the ad SDK's ad controller, which is not served: it serves no ad, so every load
// reports NOT_LOADED to its listener.
package unnamed;

import android.content.Context;

public class AdController {

    private AdCallbackListener listener;

    public AdController(Context context, String placementId, AdSettings adSettings, AdType adType,
                        AdSize adSize, AdCategory adCategory, int adCount, boolean autoLoad) {
    }

    public void setListener(AdCallbackListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onError(new AdErrorInfo(AdError.NOT_LOADED));
        }
    }

    public void show() {
    }

    public void destroy() {
    }
}
