/*
 * Binds three views of the auto-boost page into the fragment's fields and returns an unbinder that
 * clears them again. bind looks up each required view by id, casts it to the field's type and
 * stores it, while createUnbinder makes the object that later undoes this; unbind may run only
 * once per bind.
 */
package com.calnozo.volumebooster.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calnozo.volumebooster.R;
import com.calnozo.volumebooster.widgets.ColorArcProgressBar;

public class FragmentAutoBooster$$ViewBinder<T extends FragmentAutoBooster>
        implements ViewBinder<T> {
    /**
     * Each lookup throws an exception naming the quoted field when the id is absent from source,
     * so a layout missing any of the three views stops binding at that view.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        BoosterUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.progressbar, "field 'mCircular'");
        target.mCircular = finder.castView(view, R.id.progressbar, "field 'mCircular'");
        view = finder.findRequiredView(source, R.id.btn_start, "field 'mStartBooster'");
        target.mStartBooster = finder.castView(view, R.id.btn_start, "field 'mStartBooster'");
        view = finder.findRequiredView(source, R.id.text_message, "field 'mTextMessage'");
        target.mTextMessage = finder.castView(view, R.id.text_message, "field 'mTextMessage'");
        return unbinder;
    }

    protected BoosterUnbinder<T> createUnbinder(T target) {
        return new BoosterUnbinder<T>(target);
    }

    public static class BoosterUnbinder<T extends FragmentAutoBooster> implements Unbinder {
        private T target;

        protected BoosterUnbinder(T target) {
            this.target = target;
        }

        /**
         * Target is nulled after the views are released, so a second call throws instead of
         * clearing again.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            target = null;
        }

        protected void releaseViews(T target) {
            target.mCircular = null;
            target.mStartBooster = null;
            target.mTextMessage = null;
        }
    }
}
