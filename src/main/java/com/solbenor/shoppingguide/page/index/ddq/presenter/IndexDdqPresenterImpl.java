/*
 * Loads the rush-buy round list. On success it gives the view pager one page per round, jumps
 * without animation to the round flagged current, and hands the rounds and the pager to the
 * indicator. On failure it hides the loading block, shows the error block and points the reload
 * button at loadData, which starts again from the loading block.
 */
package com.solbenor.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.solbenor.shoppingguide.data.api.ApiClient;
import com.solbenor.shoppingguide.data.api.ApiResponse;
import com.solbenor.shoppingguide.model.RushBuyRoundBean;
import com.solbenor.shoppingguide.page.index.ddq.IndexDdqNewFragmentViews;
import com.solbenor.shoppingguide.page.index.ddq.IndexDdqNewListFragment;

import java.util.List;

/**
 * Holds only the view; each successful load builds a new pager adapter over that answer's rounds.
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {
    private final IndexDdqNewFragmentViews view;

    public IndexDdqPresenterImpl(IndexDdqNewFragmentViews view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        view.getErrorReloadLayout().setVisibility(View.GONE);
        ApiClient.get("/api/ddq/rounds", new TypeToken<List<RushBuyRoundBean>>() {
        }.getType(), new ApiClient.Callback<List<RushBuyRoundBean>>() {
            @Override
            public void onSuccess(ApiResponse<List<RushBuyRoundBean>> response) {
                view.getLoadingLayout().setVisibility(View.GONE);
                // Final so that the pager adapter reads this answer's list for both its count and
                // its pages.
                final List<RushBuyRoundBean> rounds = response.getData();
                view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getChildFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        // The pager asks for a page's fragment when it needs it, and each fragment
                        // is built from its own round.
                        return IndexDdqNewListFragment.newInstance(rounds.get(position));
                    }

                    @Override
                    public int getCount() {
                        return rounds.size();
                    }
                });
                // If several rounds are flagged 1, the last one flagged wins.
                for (int i = 0; i < rounds.size(); i++) {
                    if (rounds.get(i).getIs_current() == 1) {
                        view.getViewPager().setCurrentItem(i, false);
                    }
                }
                // Called after the pager has its adapter and current item, so the indicator gets
                // both.
                view.getIndicatorView().setRounds(rounds, view.getViewPager());
            }

            @Override
            public void onFailure(String message) {
                view.getLoadingLayout().setVisibility(View.GONE);
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                // Set on each failure; setting it again replaces the earlier listener.
                view.getReloadButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
            }
        });
    }
}
