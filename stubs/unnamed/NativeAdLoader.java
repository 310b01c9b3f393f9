// Stand-in for the native-ad SDK's loader, which is not served: it serves no ad, so every load
// reports NOT_LOADED to its listener and the ad's fields stay empty.
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class NativeAdLoader implements Ad {

    private AdListener adListener;

    public NativeAdLoader(Context context, String placementId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        if (adListener != null) {
            adListener.onError(this, AdError.NOT_LOADED);
        }
    }

    public String getAdTitle() {
        return null;
    }

    public String getAdBody() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getAdIcon() {
        return null;
    }

    public static void downloadAndDisplayImage(String image, ImageView imageView) {
    }

    public void registerViewForInteraction(View view) {
    }

    public void destroy() {
    }
}
