/*
 * Shows the about screen: it supplies its layout and toolbar setup to BaseActivity, fills the
 * version text from the package manager, shows an interstitial on create and opens the app's store
 * page when the rating view is clicked.
 */
package com.calnozo.volumebooster;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import unnamed.BaseActivity;
import unnamed.RateUtils;

import xavier.lib.XavierAPI;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.text_version)
    TextView mTextVersion;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    public static Intent createIntent(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets a caller start this screen from a non-activity Context.
        return new Intent(context, AboutActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    protected void setupToolbar() {
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_about;
    }

    @OnClick(R.id.rating)
    void doRate() {
        // getPackageName passes this app's own id, so the page opened is for this app.
        RateUtils.openAppPage(this, getPackageName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // mTextVersion must already be bound when super.onCreate returns, or this call fails.
            mTextVersion.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails the version text keeps its layout value and the screen still
            // opens.
            e.printStackTrace();
        }
        XavierAPI.showInterstitial(this);
    }
}
