/*
 * Binds the five volume seek bars of the volume page into the fragment's fields and returns an
 * unbinder that nulls them. Each bar is found by its required id and cast to SeekBar. A missing id
 * raises an exception naming the quoted field, which ends binding at that bar. No listeners are
 * attached here, so releasing only clears the fields.
 */
package com.calnozo.volumebooster.fragment;

import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calnozo.volumebooster.R;

public class FragmentVolumeControl$$ViewBinder<T extends FragmentVolumeControl>
        implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup and is returned only after all five bars are
        // bound.
        VolumeControlUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.sb_alarm, "field 'mSeekBarAlarm'");
        target.mSeekBarAlarm = finder.castView(view, R.id.sb_alarm, "field 'mSeekBarAlarm'");
        view = finder.findRequiredView(source, R.id.sb_media, "field 'mSeekBarMedia'");
        target.mSeekBarMedia = finder.castView(view, R.id.sb_media, "field 'mSeekBarMedia'");
        view = finder.findRequiredView(source, R.id.sb_notify, "field 'mSeekBarNotify'");
        target.mSeekBarNotify = finder.castView(view, R.id.sb_notify, "field 'mSeekBarNotify'");
        view = finder.findRequiredView(source, R.id.sb_phone, "field 'mSeekBarPhone'");
        target.mSeekBarPhone = finder.castView(view, R.id.sb_phone, "field 'mSeekBarPhone'");
        view = finder.findRequiredView(source, R.id.sb_system, "field 'mSeekBarSystem'");
        target.mSeekBarSystem = finder.castView(view, R.id.sb_system, "field 'mSeekBarSystem'");
        return unbinder;
    }

    /**
     * Subclasses can override this to return their own unbinder with extra release steps.
     */
    protected VolumeControlUnbinder<T> createUnbinder(T target) {
        return new VolumeControlUnbinder<T>(target);
    }

    public static class VolumeControlUnbinder<T extends FragmentVolumeControl> implements Unbinder {
        private T target;

        protected VolumeControlUnbinder(T target) {
            this.target = target;
        }

        /**
         * Allowed once per bind: target is nulled after the release, and any later call throws.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            target = null;
        }

        protected void releaseViews(T target) {
            target.mSeekBarAlarm = null;
            target.mSeekBarMedia = null;
            target.mSeekBarNotify = null;
            target.mSeekBarPhone = null;
            target.mSeekBarSystem = null;
        }
    }
}
