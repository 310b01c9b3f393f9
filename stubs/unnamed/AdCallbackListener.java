// Stand-in for the ad SDK's controller callbacks, which are not served.
package unnamed;

import android.view.View;

public interface AdCallbackListener {

    void onLoaded();

    void onClicked();

    void onImpression();

    void onViewReady(View view);

    void onError(AdErrorInfo sdkError);

    void onDisplayed();

    void onDismissed();
}
