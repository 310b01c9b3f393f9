/*
 * Turns a stock SeekBar upright by handing the parent swapped width and height when sizing and
 * measuring, rotating the canvas before the parent draws, and mapping the touch's Y position to
 * progress itself. setProgress re-runs the size step so the thumb follows the turned layout.
 */
package com.calnozo.volumebooster.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar turned upright: its maximum is at the top, and dragging up raises the progress.
 */
public class VerticalSeekBar extends SeekBar {

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The parent lays its track along this view's height, because the drawing is turned.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // The parent measured with swapped specs, so its result is swapped back into this view's
        // real width and height.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.rotate(-90);
        // With the rotation, a point the parent draws at x lands at height minus x, so its left
        // end sits at the bottom and its maximum at the top.
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // The thumb is placed for the horizontal size, so it is placed again for the turned one.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (event.getAction() != MotionEvent.ACTION_CANCEL) {
            int height = getHeight() - getPaddingTop() - getPaddingBottom();
            // Distance of the touch above the bottom padding; e.g. height 300, no padding, a touch
            // at y 75 gives 225, and max 100 gives progress 75.
            float fromBottom = getHeight() - getPaddingBottom() - event.getY();
            // setProgress keeps the value within 0 and the maximum.
            setProgress(Math.round(getMax() * fromBottom / height));
        }
        return true;
    }
}
