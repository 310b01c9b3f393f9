/*
 * Wires a MainActivity's views by id. bind finds the toolbar, tab strip and view pager as required
 * views and casts each into the matching activity field, then sends clicks on the info view to
 * startInfo through a debouncing listener. MainUnbinder keeps the target and the info view; its
 * unbind nulls the three fields and removes that listener, and may run only once.
 */
package com.calnozo.volumebooster;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.astuetz.PagerSlidingTabStrip;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created before the lookups so the info view can be handed to it as soon as it is found.
        MainUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.tabs, "field 'mTabstrip'");
        target.mTabstrip = finder.castView(view, R.id.tabs, "field 'mTabstrip'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
        target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
        view = finder.findRequiredView(source, R.id.info, "method 'startInfo'");
        // Kept here because the activity binds the info view as a click method, not a field, and
        // unbindViews needs it.
        unbinder.infoButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.startInfo();
            }
        });
        return unbinder;
    }

    /**
     * Protected, so a subclass binder can supply its own MainUnbinder subtype.
     */
    protected MainUnbinder<T> createUnbinder(T target) {
        return new MainUnbinder<>(target);
    }

    public static class MainUnbinder<T extends MainActivity> implements Unbinder {
        private T target;

        View infoButton;

        protected MainUnbinder(T target) {
            this.target = target;
        }

        protected void unbindViews(T target) {
            target.mToolbar = null;
            target.mTabstrip = null;
            target.mViewpager = null;

            infoButton.setOnClickListener(null);
        }

        @Override public final void unbind() {
            // Clearing target after unbindViews makes any later call throw instead of touching a
            // released activity.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            target = null;
        }
    }
}
