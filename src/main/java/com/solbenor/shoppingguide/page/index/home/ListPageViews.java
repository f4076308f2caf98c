/*
 * Exposes a goods list page to whatever drives it: a recycler with its grid layout manager and a
 * swipe-to-load container. It also gives the top, empty, header, footer and bottom layouts, the
 * title and subtitle, a sort-order view, a retry button, a divider, the host activity and the
 * page's tag string. Every member is a getter.
 */
package com.solbenor.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solbenor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.solbenor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface ListPageViews {
    BetterRecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getLayoutManager();

    Activity getHostActivity();

    String getPageTag();

    RelativeLayout getTopLayout();

    LinearLayout getEmptyLayout();

    TextView getTitleView();

    TextView getSubtitleView();

    LinearLayout getFooterLayout();

    LinearLayout getBottomLayout();

    LinearLayout getHeaderLayout();

    GoodsListOrderByView getOrderByView();

    Button getRetryButton();

    View getDividerView();
}
