/*
 * Application subclass whose onCreate only runs the platform's own onCreate.
 */
package com.calnozo.volumebooster;

import android.app.Application;

public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
