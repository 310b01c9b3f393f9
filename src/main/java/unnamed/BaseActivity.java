/*
 * Fixes the order of every subclass's onCreate: layout first, then ButterKnife binding, which
 * needs that layout's views, then the toolbar hook, which uses the bound fields.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base Activity: sets the subclass's layout, binds its views and clicks, then sets up its toolbar.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Get layout id for the target activity
     *
     * @return layout id
     */
    protected abstract Integer getLayoutResId();

    /**
     * Set up the toolbar; the views are already bound when this runs.
     */
    protected abstract void setupToolbar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutResId returns an Integer that unboxes here, so it must not be null.
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        setupToolbar();
    }
}
