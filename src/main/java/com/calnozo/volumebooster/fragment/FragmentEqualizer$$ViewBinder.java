/*
 * Binds the equalizer page's three views and wires the on/off image's click to onOffService,
 * returning an unbinder that reverses both. The unbinder keeps the clicked view itself, so it can
 * detach the listener after clearing the fragment's fields.
 */
package com.calnozo.volumebooster.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calnozo.volumebooster.R;

public class FragmentEqualizer$$ViewBinder<T extends FragmentEqualizer>
        implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        EqualizerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.view_clickable, "field 'mViewClickable'");
        // Stored without a cast because the field is typed as a plain View.
        target.mViewClickable = view;
        view = finder.findRequiredView(source, R.id.equalizer_bands, "field 'mBandsContainer'");
        target.mBandsContainer = finder.castView(view, R.id.equalizer_bands, "field 'mBandsContainer'");
        // Looked up once for both the field and the click handler; the quoted text names both in
        // the error raised when the id is missing.
        view = finder.findRequiredView(source, R.id.image_on_off, "field 'mBtnOnOff' and method 'onOffService'");
        target.mBtnOnOff = finder.castView(view, R.id.image_on_off, "field 'mBtnOnOff'");
        unbinder.onOffView = view;
        // DebouncingOnClickListener drops clicks that follow an accepted one before the main
        // thread runs again, so a quick double tap calls onOffService once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onOffService();
            }
        });
        return unbinder;
    }

    protected EqualizerUnbinder<T> createUnbinder(T target) {
        return new EqualizerUnbinder<T>(target);
    }

    public static class EqualizerUnbinder<T extends FragmentEqualizer> implements Unbinder {
        private T target;

        View onOffView;

        protected EqualizerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Throws on a second call. Target is nulled only after the views and the click listener
         * are released.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            target = null;
        }

        protected void releaseViews(T target) {
            target.mViewClickable = null;
            target.mBandsContainer = null;

            onOffView.setOnClickListener(null);
            target.mBtnOnOff = null;
        }
    }
}
