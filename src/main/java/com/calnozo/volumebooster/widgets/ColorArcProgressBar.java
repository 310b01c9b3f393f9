/*
 * Draws a grey arc as the track and, over it, an arc in the indicator colour whose sweep follows
 * the value last passed to setCurrentValues. Both paints share the stroke set up in the
 * constructor.
 */
package com.calnozo.volumebooster.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.calnozo.volumebooster.R;

/**
 * An open arc of 270 degrees, filled from its left end in proportion to the current value out
 * of 100.
 */
public class ColorArcProgressBar extends View {

    /**
     * Canvas angles run clockwise from the 3 o'clock position, so 135 starts at lower left and a
     * 270 sweep ends at lower right, leaving the bottom quarter open.
     */
    private static final float START_ANGLE = 135;
    private static final float SWEEP_ANGLE = 270;
    private static final float MAX_VALUE = 100;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private float currentValue;

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float strokeWidth = 12 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(Color.LTGRAY);
        // Copying the track paint keeps the two arcs' stroke width and style identical; only the
        // colour differs.
        progressPaint.set(trackPaint);
        progressPaint.setColor(getResources().getColor(R.color.indicator));
    }

    public void setCurrentValues(float value) {
        // Stored as given; e.g. 50 draws a sweep of 270 * 50 / 100 = 135 degrees.
        currentValue = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on the oval's edge, so insetting by half its width keeps the thick
        // line inside the view.
        float inset = trackPaint.getStrokeWidth() / 2;
        arcBounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE * currentValue / MAX_VALUE, false, progressPaint);
    }
}
