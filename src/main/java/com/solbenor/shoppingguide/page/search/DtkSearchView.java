package com.solbenor.shoppingguide.page.search;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbenor.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The search page's views, for DtkSearchPresenterImpl.
 */
public interface DtkSearchView {
    Activity getHostActivity();

    /**
     * The intent the search page was opened with; it may carry the keyword to show.
     */
    Intent getLaunchIntent();

    /**
     * The field whose text the presenter reads and fills.
     */
    CleanableEditText getSearchEditText();

    LinearLayout getSearchBackLayout();

    TextView getSearchTextView();

    LinearLayout getRightIconLayout();

    /**
     * Holds the related-word list below.
     */
    RelativeLayout getRelativeWordLayout();

    ListView getRelativeWordList();

    LinearLayout getHotListLayout();

    /**
     * The hot keyword tags inside getHotListLayout.
     */
    TagFlowLayout getHotFlowLayout();

    LinearLayout getCategoryListLayout();

    TagFlowLayout getCategoryFlowLayout();

    LinearLayout getHistoryListLayout();

    /**
     * The past keyword tags; getClearHistoryLayout empties them.
     */
    TagFlowLayout getHistoryFlowLayout();

    LinearLayout getClearHistoryLayout();
}
