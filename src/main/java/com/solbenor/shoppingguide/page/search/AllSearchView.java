/*
 * Lets the results-bar presenter reach the host activity, the keyword field, the keyword text and
 * its layout, and the right icon.
 */
package com.solbenor.shoppingguide.page.search;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbenor.shoppingguide.ui.widget.CleanableEditText;

/**
 * The search results bar, for AllSearchPresenter.
 */
public interface AllSearchView {
    Activity getHostActivity();

    CleanableEditText getSearchEditText();

    LinearLayout getSearchBackLayout();

    TextView getSearchTextView();

    LinearLayout getRightIconLayout();
}
