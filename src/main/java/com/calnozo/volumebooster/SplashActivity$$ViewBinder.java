/*
 * Wires a SplashActivity's two image views: bind finds the logo and slogan as required views and
 * casts them into the activity's fields. SplashUnbinder holds the target only so its single-use
 * unbind can null those fields.
 */
package com.calnozo.volumebooster;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        SplashUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.splash_logo, "field 'mLogo'");
        target.mLogo = finder.castView(view, R.id.splash_logo, "field 'mLogo'");
        view = finder.findRequiredView(source, R.id.splash_slogan, "field 'mSlogan'");
        target.mSlogan = finder.castView(view, R.id.splash_slogan, "field 'mSlogan'");
        return unbinder;
    }

    protected SplashUnbinder<T> createUnbinder(T target) {
        return new SplashUnbinder<>(target);
    }

    public static class SplashUnbinder<T extends SplashActivity> implements Unbinder {
        private T target;

        protected SplashUnbinder(T target) {
            this.target = target;
        }

        /**
         * No listeners were set, so clearing the two fields is all unbinding needs.
         */
        protected void unbindViews(T target) {
            target.mLogo = null;
            target.mSlogan = null;
        }

        @Override public final void unbind() {
            // Throws on a second call, once target has been cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            target = null;
        }
    }
}
