/*
 * Builds a vertical layout in code, with the search bar fragment on top and a frame below that
 * takes the remaining height. Each showResult call replaces that frame's goods list with a new one
 * for the keyword.
 */
package com.solbenor.shoppingguide.page.search;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.solbenor.shoppingguide.data.api.ApiClient;
import com.solbenor.shoppingguide.page.goods.GoodsListFragment;

/**
 * The search results: AllSearchFragment's bar over the goods list of the keyword
 * (SearchActivity.EXTRA_KEYWORD).
 */
public class SearchResultActivity extends FragmentActivity {
    private FrameLayout frameGoods;
    private GoodsListFragment goodsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        FrameLayout frameBar = new FrameLayout(this);
        frameGoods = new FrameLayout(this);
        content.addView(frameBar);
        // A height of 0 with weight 1 makes the goods frame fill whatever height the bar leaves.
        content.addView(frameGoods, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(content);
        getSupportFragmentManager().add(frameBar, AllSearchFragment.newInstance("search_result"));
    }

    /**
     * Shows the goods of the keyword in place of the last ones.
     */
    public void showResult(String keyword) {
        // The previous goods list is removed first, so the frame holds only one; on the first call
        // there is none to remove.
        if (goodsFragment != null) {
            getSupportFragmentManager().remove(goodsFragment);
        }
        // The keyword is encoded into the query but shown as typed, with from type 20004.
        goodsFragment = GoodsListFragment.newInstance("keyword=" + ApiClient.encode(keyword), keyword, 20004);
        getSupportFragmentManager().add(frameGoods, goodsFragment);
    }
}
