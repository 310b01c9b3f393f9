/*
 * Owns one AnimatorSet: setDuration and setStartDelay set its timing, animate creates the builder,
 * and start takes that builder's animators and interpolator. animate must run before start, which
 * reads the builder.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.view.View;

/**
 * Plays the animators of one {@link AnimationBuilder} together, with the duration, start delay
 * and interpolator given to the builder.
 */
public class AnimationHandler {

    private final AnimatorSet animatorSet = new AnimatorSet();
    private AnimationBuilder animationBuilder;

    /**
     * Create the builder whose animation this handler plays
     *
     * @param views given views to be animate
     * @return the new {@link AnimationBuilder}
     */
    public AnimationBuilder animate(View... views) {
        animationBuilder = new AnimationBuilder(this, views);
        return animationBuilder;
    }

    public void setDuration(long duration) {
        animatorSet.setDuration(duration);
    }

    public void setStartDelay(long delay) {
        animatorSet.setStartDelay(delay);
    }

    public void start() {
        // The builder's animators are read only now, so everything added to it before start is
        // played, all at once.
        animatorSet.playTogether(animationBuilder.getAnimators());
        // Without an interpolator from the builder, the set keeps its own default.
        if (animationBuilder.getInterpolator() != null) {
            animatorSet.setInterpolator(animationBuilder.getInterpolator());
        }
        animatorSet.start();
    }
}
