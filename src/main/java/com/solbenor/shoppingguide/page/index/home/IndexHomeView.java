/*
 * Lists the views and managers that the home presenter reaches through its host. IndexHomeFragment
 * implements it by returning its bound or static views, its child fragment manager and its host
 * activity. Several of these getters return null before the views are set up and after
 * onDestroyView.
 */
package com.solbenor.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbenor.shoppingguide.ui.widget.DragFloatView;
import com.solbenor.shoppingguide.ui.widget.HackyViewPager;
import com.solbenor.shoppingguide.ui.widget.MyGridView;
import com.solbenor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexHomeView {
    ImageView getFloatImageView();

    MyGridView getGridView();

    TextView getTvSearchKeyword();

    DragFloatView getDragFloatView();

    View getCutLineView();

    HackyViewPager getViewPager();

    FragmentManager getChildManager();

    CustomTabLayout getCustomTabLayout();

    Activity getHostActivity();

    LinearLayout getErrorReloadLayout();

    LinearLayout getFloatCloseLayout();
}
