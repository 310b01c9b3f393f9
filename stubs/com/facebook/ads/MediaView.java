// Stand-in for the native-ad SDK's media view, which is not served: a plain View that shows no ad.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.NativeAdLoader;

public class MediaView extends View {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Would show the ad's media; the stand-in loader never has any. */
    public void setNativeAd(NativeAdLoader nativeAd) {
    }
}
