/*
 * Runs the main screen: a view pager of MainPagerAdapter pages with a tab strip, a toolbar without
 * title or up arrow, and an info view that opens AboutActivity. The page shown is saved in onPause
 * and restored in onResume, where setupPager installs a fresh adapter each time.
 */
package com.calnozo.volumebooster;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.astuetz.PagerSlidingTabStrip;

import unnamed.BaseActivity;
import unnamed.MainPagerAdapter;

public class MainActivity extends BaseActivity {
    @BindView(R.id.tabs)
    PagerSlidingTabStrip mTabstrip;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * -1 means no page saved yet; onPause overwrites it with the page shown.
     */
    private int currentPage = -1;
    private MainPagerAdapter pagerAdapter;

    @Override
    protected void setupToolbar() {
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_main;
    }

    @OnClick(R.id.info)
    void startInfo() {
        startActivity(AboutActivity.createIntent(this));
    }

    public void setupPager() {
        // Replaces the adapter set in onCreate, so each resume starts from new pages before the
        // saved index is applied.
        pagerAdapter = new MainPagerAdapter(this.getSupportFragmentManager());
        mViewpager.setAdapter(pagerAdapter);
        // On the first resume nothing is saved, and the pager shows its first page.
        if (currentPage != -1) {
            mViewpager.setCurrentItem(currentPage);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is set before setViewPager at the end, which reads the pager's pages to
        // build the tabs.
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the shown one alive instead of rebuilding them
        // on swipe.
        mViewpager.setOffscreenPageLimit(3);
        mTabstrip.setShouldExpand(false);
        mTabstrip.setDividerColor(getResources().getColor(R.color.indicator));
        mTabstrip.setTextColor(R.color.color_white);
        mTabstrip.setTextColorResource(R.color.color_white);
        mTabstrip.setIndicatorHeight(8);
        mTabstrip.setIndicatorColor(getResources().getColor(R.color.indicator));
        mTabstrip.setViewPager(mViewpager);
    }

    @Override
    protected void onPause() {
        // Read before super.onPause so the index is taken while the pager is still in its current
        // state.
        currentPage = mViewpager.getCurrentItem();
        super.onPause();
    }

    @Override
    protected void onResume() {
        setupPager();
        super.onResume();
    }
}
