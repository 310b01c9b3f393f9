/*
 * Shows a full-screen splash that spins the logo once over three seconds, then opens MainActivity
 * after four seconds through a Handler, and finishes itself as soon as it is paused.
 */
package com.calnozo.volumebooster;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import unnamed.ViewAnimation;

public class SplashActivity extends AppCompatActivity {
    @BindView(R.id.splash_logo)
    ImageView mLogo;
    @BindView(R.id.splash_slogan)
    ImageView mSlogan;

    private final Handler handler = new Handler();

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // Binding runs after setContentView because the views are looked up in the content just
        // set.
        ButterKnife.bind(this);

        ViewAnimation.animate(mLogo)
                .rotation(360.0F).duration(3000L).start();

        // The 4000 ms delay is one second past the 3000 ms rotation, so the spin ends before the
        // main screen opens.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                openMain();
            }
        }, 4000L);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause takes the splash off the back stack, so Back from MainActivity does
        // not return to it.
        finish();
    }

    @Override
    protected void onDestroy() {
        // A splash that finished before its timer opens no screen after the user has left.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
