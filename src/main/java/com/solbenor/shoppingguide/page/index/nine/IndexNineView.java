/*
 * Gives the presenter each view it touches: the host activity, the horizontal top navigation list,
 * the pager with its tab strip and child fragment manager, the pull-to-refresh layout, and the
 * loading and error blocks.
 */
package com.solbenor.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solbenor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * The nine-yuan tab's views, for IndexNineNewPresenter.
 */
public interface IndexNineView {
    Activity getHostActivity();

    RecyclerView getTopNavigationRecycler();

    FrameLayout getIndicatorBase();

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();

    /**
     * The manager of the category pages.
     */
    FragmentManager getChildManager();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorReloadLayout();

    /**
     * Its listener repeats the whole load.
     */
    Button getErrorReloadButton();
}
