/*
 * Hands a list page's grid recycler, its layout manager, its swipe-to-load container, the header
 * and footer views and the host activity to a caller. reloadData is its only member that acts
 * rather than returning a view.
 */
package com.solbenor.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface ListPageLayoutViews {
    RecyclerView getRecyclerView();

    GridLayoutManager getGridLayoutManager();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getTopBar();

    LinearLayout getToolbarLayout();

    TextView getTitleView();

    TextView getSubtitleView();

    LinearLayout getFooterLayout();

    View getDividerView();

    Activity getHostActivity();

    void reloadData();
}
