package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.MediaView;
import com.calnozo.volumebooster.R;

import java.util.Random;

/**
 * Dialog that shows a percentage and a native ad. It listens for its own ad loading and for taps
 * on the cancel text.
 */
public class SuccessDialog implements View.OnClickListener, AdListener {

    /**
     * Hold a reference to our inflater to inflate our custom view for this dialog
     */
    private LayoutInflater inflater;

    /**
     * Context required for this class
     */
    private Context context;

    // The actual dialog
    private Dialog dialog;

    // The dialogBuider for this dialog
    private AlertDialog.Builder dialogBuilder;

    private LinearLayout adContainer;

    // Holds the view of this dialog
    private View dialogView;

    private NativeAdLoader nativeAd;

    protected Point screenSize;

    /***
     * @param context Context required for this class
     */
    public SuccessDialog(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException here.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        screenSize = new Point();
        display.getSize(screenSize);
        // Loading starts before buildDialog() assigns adContainer, so onAdLoaded must arrive after
        // buildDialog() or bindAd gets a null container.
        loadAd();
    }

    private void bindAd(final View adView) {
        if (nativeAd != null) {
            // Find the ad views.
            ImageView ivIcon = adView.findViewById(R.id.native_ad_icon);
            TextView tvTitle = adView.findViewById(R.id.native_ad_title);
            TextView tvDesc = adView.findViewById(R.id.native_ad_body);
            MediaView mvMedia = adView.findViewById(R.id.native_ad_media);
            TextView tvSocialContext = adView.findViewById(R.id.native_ad_social_context);
            Button btnAction = adView.findViewById(R.id.native_ad_call_to_action);
            tvSocialContext.setText(nativeAd.getAdSocialContext());
            btnAction.setText(nativeAd.getAdCallToAction());
            tvTitle.setText(nativeAd.getAdTitle());
            tvDesc.setText(nativeAd.getAdBody());
            // The media height is a quarter of the screen height, e.g. 1920 px tall gives 480 px.
            mvMedia.getLayoutParams().height = screenSize.y / 4;
            // Download and display the icon image.
            NativeAdLoader.downloadAndDisplayImage(nativeAd.getAdIcon(), ivIcon);
            // Show the ad media.
            mvMedia.setNativeAd(nativeAd);
            // Register the ad view for clicks
            nativeAd.registerViewForInteraction(adView);
            // The container is made visible here, after the ad fields are filled and the view is
            // registered.
            adContainer.setVisibility(View.VISIBLE);
        }
    }

    private void loadAd() {
        nativeAd = new NativeAdLoader(context, context.getResources().getString(R.string.fb_id_ads));
        nativeAd.setAdListener(this);
        nativeAd.loadAd();
    }

    /***
     * Inflate the view of this dialog that is used
     * Assigns a value to all the views (buttons) of this dialog
     * Setup our custom dialog with its own view and some listeners
     */
    public SuccessDialog buildDialog() {
        dialogView = inflater.inflate(R.layout.layout_dialog_success, null, false);
        adContainer = ViewFinder.findView(dialogView, R.id.ad_unit);
        TextView tvSuccess = ViewFinder.findView(dialogView, R.id.text_percent_success);
        TextView btnCancel = ViewFinder.findView(dialogView, R.id.text_cancel);
        btnCancel.setOnClickListener(this);

        Random random = new Random();
        // nextInt(30) yields 0 to 29 and the loop redraws anything below 24, so the shown percent
        // is always 24 to 29.
        int percent = random.nextInt(30);
        while (percent < 24) {
            percent = random.nextInt(30);
        }
        tvSuccess.setText(percent + "%");
        // Our dialog will now use our custom view
        dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setCancelable(true);
        dialogBuilder.setView(dialogView);
        return this;
    }

    /**
     * Display our dialog
     */
    public SuccessDialog show() {
        // The dialog is created once and reused. buildDialog() must run first, since dialogBuilder
        // is null before it.
        if (dialog == null) {
            dialog = dialogBuilder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        return this;
    }

    public SuccessDialog dismiss() {
        if (dialog != null) {
            // show() can bring a dismissed dialog back, but the ad is destroyed below and this
            // class never loads another after the constructor.
            dialog.dismiss();
        }
        if (nativeAd != null) nativeAd.destroy();
        return this;
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores callbacks for any ad other than the one this dialog loaded.
        if (nativeAd == ad) {
            if (ad == null) {
                return;
            }
            // Bind the loaded ad into the ad container.
            bindAd(adContainer);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

}
