/*
 * Lets the list presenter reach one list fragment's host activity, goods list and layout manager,
 * round bean, refresh, empty, loading and error-reload views, and the parent screen's app bar,
 * coordinator and float buttons. IndexDdqNewListFragment implements it with its bound fields,
 * which are null before binding and after unbinding, and with static views of IndexDdqNewFragment.
 */
package com.solbenor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solbenor.shoppingguide.model.RushBuyRoundBean;
import com.solbenor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface IndexDdqNewListView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerGoodsList();

    RushBuyRoundBean getRushBuyRound();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getRelativeEmptyBase();

    RelativeLayout getParentFloatBtn();

    LinearLayout getParentFloatBtnNum();

    LinearLayout getParentFloatBtnToTop();

    CoordinatorLayout getParentCoordinatorLayout();

    AppBarLayout getParentAppBarLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}
