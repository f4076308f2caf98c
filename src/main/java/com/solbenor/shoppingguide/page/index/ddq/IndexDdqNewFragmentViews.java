/*
 * Gives outside code access to a screen's host activity, pager with its tab indicator, child
 * fragment manager, and its loading, error-with-reload and tab background views. It holds no state
 * and requires no call order.
 */
package com.solbenor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.solbenor.shoppingguide.ui.widget.HackyViewPager;
import com.solbenor.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public interface IndexDdqNewFragmentViews {
    Activity getHostActivity();

    HackyViewPager getViewPager();

    RecyclerIndicatorView getIndicatorView();

    FragmentManager getChildFragmentManager();

    LinearLayout getErrorReloadLayout();

    Button getReloadButton();

    RelativeLayout getTabBackground();

    LinearLayout getLoadingLayout();
}
