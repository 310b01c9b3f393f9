/*
 * Wires an AboutActivity's views by id. bind looks up the toolbar and version text as required
 * views, casts them into the activity's fields, and routes clicks on the rating view to doRate
 * through a debouncing listener. The returned AboutUnbinder keeps the target and the rating view
 * so that unbind can later null both fields and detach that listener. unbind works once; a second
 * call finds the target cleared and throws.
 */
package com.calnozo.volumebooster;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder exists before any lookup so the rating view can be stored on it as soon as
        // it is found.
        AboutUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.text_version, "field 'mTextVersion'");
        target.mTextVersion = finder.castView(view, R.id.text_version, "field 'mTextVersion'");
        view = finder.findRequiredView(source, R.id.rating, "method 'doRate'");
        // The rating view has no field on the activity, so the unbinder keeps it to remove the
        // listener later.
        unbinder.rateButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.doRate();
            }
        });
        return unbinder;
    }

    /**
     * Protected, so a subclass binder can return its own AboutUnbinder subtype.
     */
    protected AboutUnbinder<T> createUnbinder(T target) {
        return new AboutUnbinder<>(target);
    }

    public static class AboutUnbinder<T extends AboutActivity> implements Unbinder {
        private T target;

        View rateButton;

        protected AboutUnbinder(T target) {
            this.target = target;
        }

        protected void unbindViews(T target) {
            target.mToolbar = null;
            target.mTextVersion = null;

            rateButton.setOnClickListener(null);
        }

        @Override public final void unbind() {
            // Clearing target after unbindViews is what makes a repeat call fail here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            target = null;
        }
    }
}
