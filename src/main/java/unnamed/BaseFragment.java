package unnamed;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base Fragment
 */
public abstract class BaseFragment extends Fragment {

    protected Point screenSize;

    /**
     * Get layout id for the target fragment
     *
     * @return layout id
     */
    protected abstract Integer getLayoutId();

    /**
     * Initialize view component
     *
     * @param view current view
     */
    protected abstract void setupViews(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            // A failure while inflating, binding or setting up views is thrown on, so no page
            // shows half set up.
            view = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, view);
            setupViews(view);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // screenSize is filled only after setupViews(), so it is still null inside setupViews().
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        screenSize = new Point();
        display.getSize(screenSize);
        return view;
    }

    @Override
    public void startActivity(Intent intent) {
        // Delegates to the host activity, so the fragment must be attached or getActivity()
        // returns null.
        getActivity().startActivity(intent);
    }
}
