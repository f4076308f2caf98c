package com.solbenor.shoppingguide.page.search;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

/**
 * The search page: hosts DtkSearchFragment. EXTRA_KEYWORD is the keyword to show in the field.
 */
public class SearchActivity extends FragmentActivity {
    /**
     * The home tab passes its search hint under this key; AllSearchPresenter reads the same key in
     * the results page.
     */
    public static final String EXTRA_KEYWORD = "keyword";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        setContentView(content);
        // A new fragment is added on every create.
        getSupportFragmentManager().add(content, DtkSearchFragment.newInstance("search"));
    }
}
