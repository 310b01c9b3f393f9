package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Create animation easily to working with View
 */
public class AnimationBuilder {

    /**
     * Each property call adds one animator per view. Nothing here clears the list, so repeated
     * calls stack animators.
     */
    private final List<Animator> animators = new ArrayList<>();
    private final View[] views;
    private boolean done;
    private final AnimationHandler animationHandler;
    private boolean dpUnits = false;
    private Interpolator interpolator = null;

    /**
     * Create animation from specified handler and views
     *
     * @param animationHandler given animation handler
     * @param views            given views to be animate
     */
    public AnimationBuilder(AnimationHandler animationHandler, View... views) {
        this.animationHandler = animationHandler;
        this.views = views;
    }

    /**
     * Convert dp to pixel
     *
     * @param dp given dp
     * @return value in pixel
     */
    protected float dpToPx(float dp) {
        // Uses the first view's context, so at least one view is required.
        Context context = views[0].getContext();
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // For example, 10 dp at density 2.0 gives 20 px.
        return dp * metrics.density;
    }

    /**
     * Set duration of animation
     *
     * @param duration given duration
     * @return current instance of animation builder
     */
    public AnimationBuilder duration(long duration) {
        animationHandler.setDuration(duration);
        return this;
    }

    /**
     * On animate method given custom animation
     *
     * @param what   name of the view property to animate, e.g. "alpha", "scaleX", "scaleY" or "rotation"
     * @param values values of the property to animate through
     * @return current instance of animation builder
     */
    public AnimationBuilder animate(String what, float... values) {
        for (View view : views) {
            // Every view gets its own animator built from the same value list.
            animators.add(ObjectAnimator.ofFloat(view, what, dpArrayToPx(values)));
        }
        return this;
    }

    /**
     * get all animator
     *
     * @return list of animator
     */
    protected List<Animator> getAnimators() {
        return animators;
    }

    /**
     * Convert array dp to array pixel
     *
     * @param arr array dp to be converted
     * @return value on pixel
     */
    protected float[] dpArrayToPx(float... arr) {
        // Values pass through unchanged unless dpUnits is set. The caller's array is returned as
        // is in that case.
        if (dpUnits) {
            float[] result = new float[arr.length];
            int i = 0;
            for (float v : arr) {
                result[i] = dpToPx(v);
                i++;
            }
            arr = result;
        }
        return arr;
    }

    /**
     * get interpolator
     *
     * @return a instance of {@link Interpolator}
     */
    public Interpolator getInterpolator() {
        return interpolator;
    }

    /**
     * Set start delay of animation
     *
     * @param delay given delay
     * @return current instance of {@link AnimationBuilder}
     */
    public AnimationBuilder startDelay(long delay) {
        this.animationHandler.setStartDelay(delay);
        return this;
    }

    /**
     * Create alpha animation
     *
     * @param values given alpha values
     * @return current instance of {@link AnimationBuilder}
     */
    public AnimationBuilder alpha(float... values) {
        return animate("alpha", values);
    }

    /**
     * Create scaleX animation
     *
     * @param values given scaleX values
     * @return current instance of {@link AnimationBuilder}
     */
    public AnimationBuilder scaleX(float... values) {
        return animate("scaleX", values);
    }

    /**
     * Batch start animation
     */
    public void start() {
        // Starting is left to the handler; this builder never starts its own animators.
        this.animationHandler.start();
    }

    /**
     * get view
     *
     * @return first instance of {@link View}
     */
    public View getView() {
        // Throws ArrayIndexOutOfBoundsException when the builder was given no views.
        return this.views[0];
    }

    /**
     * Create scaleY animation
     *
     * @param values given scaleY values
     * @return current instance of {@link AnimationBuilder}
     */
    public AnimationBuilder scaleY(float... values) {
        return animate("scaleY", values);
    }

    /**
     * Create rotation animation
     *
     * @param values given rotation values
     * @return current instance of {@link AnimationBuilder}
     */
    public AnimationBuilder rotation(float... values) {
        return animate("rotation", values);
    }

    /**
     * Check if all process is done
     *
     * @return true if already end or false, otherwise
     */
    public boolean isDone() {
        return done;
    }

    /**
     * Create blink animation
     *
     * @return current instance of {@link AnimationBuilder}
     */
    public AnimationBuilder blink() {
        // Five keyframes, visible, hidden, visible, hidden, visible, spread over the handler's
        // duration.
        return alpha(1, 0, 1, 0, 1);
    }

    /**
     * Create fade-in animation
     *
     * @return current instance of {@link AnimationBuilder}
     */
    public AnimationBuilder animateIn() {
        return alpha(0, 1);
    }

    /**
     * Create fade-out animation
     *
     * @return current instance of {@link AnimationBuilder}
     */
    public AnimationBuilder animateOut() {
        return alpha(1, 0);
    }

    /**
     * Create bounce animation
     *
     * @return current instance of {@link AnimationBuilder}
     */
    public AnimationBuilder bounce() {
        // All three tracks have ten keyframes so their steps line up. The view shrinks to 90%,
        // grows to 110% while rocking by 3 degrees, then returns to scale 1 and rotation 0.
        scaleX(1f, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1f);
        scaleY(1f, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1f);
        rotation(0f, -3f, -3f, 3f, -3f, 3f, -3f, 3f, -3f, 0f);
        return this;
    }

}
