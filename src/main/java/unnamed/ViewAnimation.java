/*
 * Static shortcut that gives each call its own AnimationHandler, so builders from separate calls
 * never share an AnimatorSet.
 */
package unnamed;

import android.view.View;

/**
 * Entry point for {@link AnimationBuilder}.
 */
public final class ViewAnimation {

    /**
     * Start building an animation of the given views
     *
     * @param views given views to be animate
     * @return a new {@link AnimationBuilder} whose start() plays its animators together
     */
    public static AnimationBuilder animate(View... views) {
        return new AnimationHandler().animate(views);
    }
}
