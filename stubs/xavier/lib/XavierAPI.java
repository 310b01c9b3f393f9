// Stand-in for the ad library behind XavierAPI, which is not served: it shows no ad.
package xavier.lib;

import android.app.Activity;

public final class XavierAPI {

    /** Would show an interstitial over the activity; there is no ad here, so nothing shows. */
    public static void showInterstitial(Activity activity) {
    }
}
