/*
 * Finds child views by id and caches them in a SparseArray kept as the parent's tag, so repeat
 * lookups skip findViewById.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

/**
 * Finds child views and caches them in the parent view's tag
 */
public final class ViewFinder {

    public static <T extends View> T findView(View originView, int id) {
        // The tag must be unset or hold this cache; any other tag object fails the cast.
        SparseArray<View> views = (SparseArray<View>) originView.getTag();
        if (views == null) {
            views = new SparseArray<>();
            originView.setTag(views);
        }
        View cachedView = views.get(id);
        // A null lookup is stored, but still counts as a miss and is searched again.
        if (cachedView == null) {
            cachedView = originView.findViewById(id);
            views.put(id, cachedView);
        }
        return (T) cachedView;
    }
}
