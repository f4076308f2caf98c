/*
 * Gives FavoritePresenterImpl every view of the favourites tab, so the presenter can run the list,
 * counts, manage mode, loading and sign-in states without knowing the layout.
 */
package com.solbenor.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * The favourites tab's views, for FavoritePresenterImpl.
 */
public interface FavoriteView {
    /**
     * Used for the layout manager, inflating rows, preferences, toasts and starting activities.
     */
    Activity getActivityContext();

    RecyclerView getRecyclerGoodsList();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayout getCollectManageLayout();

    TextView getCollectManageText();

    LinearLayout getInvalidBaseLayout();

    LinearLayout getInvalidCbxLayout();

    /**
     * A click on it selects or deselects the invalid goods, with its checked state read after the
     * click.
     */
    CheckBox getInvalidCheckBox();

    TextView getInvalidRemindText();

    TextView getInvalidBracketLeft();

    TextView getInvalidNumText();

    TextView getInvalidBracketRight();

    LinearLayout getAllBaseLayout();

    LinearLayout getAllCbxLayout();

    CheckBox getCheckboxCollectAll();

    TextView getCollectAllRemind();

    TextView getAllBracketLeft();

    TextView getAllNumText();

    TextView getAllBracketRight();

    LinearLayout getCollectDeleteLayout();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();

    LinearLayout getLoadingLayout();

    TextView getLoadingMessage();

    /**
     * Must contain a btn_to_login button; init looks it up inside this layout.
     */
    LinearLayout getNotLoginLayout();
}
