/*
 * Fills one rush-buy round's page. initData attaches the adapter over the shared goodsList and
 * hooks up scrolling and the reload button. requestData fetches the round's goods and replaces the
 * whole list when it succeeds. Scrolling feeds the first visible row to setCurrentPosition, which
 * switches the parent fragment's float button between hidden, a row counter and, a second after
 * scrolling stops, the to-top button. initData must run before requestData, since the success path
 * notifies the adapter that initData set.
 */
package com.solbenor.shoppingguide.page.index.ddq.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1169228.R;
import com.solbenor.shoppingguide.data.api.ApiClient;
import com.solbenor.shoppingguide.data.api.ApiResponse;
import com.solbenor.shoppingguide.page.index.ddq.IndexDdqNewListView;
import com.solbenor.shoppingguide.page.index.ddq.adapter.DdqGoodsListAdapter;
import com.solbenor.shoppingguide.page.index.ddq.bean.DdqNewDataBean;
import com.solbenor.shoppingguide.page.index.ddq.bean.DdqNewListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a round's goods; drives the parent's float button for the page shown.
 */
public class IndexDdqNewListPresenterImpl implements IndexDdqNewListPresenter {
    private final IndexDdqNewListView view;
    /**
     * Shared with the adapter; every successful answer replaces its whole content.
     */
    private final List<DdqNewListBean> goodsList = new ArrayList<>();
    // A second after the list last moved, the float button turns to "to top"
    private final Runnable showToTop = new Runnable() {
        @Override
        public void run() {
            view.getParentFloatBtnNum().setVisibility(View.GONE);
            view.getParentFloatBtnToTop().setVisibility(View.VISIBLE);
        }
    };

    public IndexDdqNewListPresenterImpl(IndexDdqNewListView view) {
        this.view = view;
    }

    @Override
    public void initData() {
        // The adapter is set only here, so requestData must come after this.
        view.getRecyclerGoodsList().setAdapter(new DdqGoodsListAdapter(view.getHostActivity(), goodsList));
        view.getRecyclerGoodsList().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Runs on each scroll step, which keeps restarting the one-second timer in
                // setCurrentPosition while the list moves.
                setCurrentPosition(view.getLayoutManager().findFirstVisibleItemPosition());
            }
        });
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry after a failure counts as a first load, so it shows the loading block.
                requestData(70004);
            }
        });
    }

    @Override
    public void requestData(int type) {
        // A pull refresh shows its own progress
        if (type == 70004) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // Clears an earlier error block before the new request.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        // The round value is URL-encoded into the query.
        ApiClient.get("/api/ddq/goods?round=" + ApiClient.encode(view.getRushBuyRound().getRound()),
                DdqNewDataBean.class, new ApiClient.Callback<DdqNewDataBean>() {
                    @Override
                    public void onSuccess(ApiResponse<DdqNewDataBean> response) {
                        // Clear, then add: a refresh replaces the rows rather than appending to
                        // them.
                        goodsList.clear();
                        goodsList.addAll(response.getData().getList());
                        view.getRecyclerGoodsList().getAdapter().notifyDataSetChanged();
                        // The empty block shows only on a successful answer with no rows; a
                        // failure shows the error block instead.
                        view.getRelativeEmptyBase().setVisibility(goodsList.isEmpty() ? View.VISIBLE : View.GONE);
                        finishLoading();
                    }

                    @Override
                    public void onFailure(String message) {
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                        finishLoading();
                    }
                });
    }

    private void finishLoading() {
        view.getLoadingLayout().setVisibility(View.GONE);
        // Stops the pull-refresh spinner whichever request type started the load.
        view.getSwipeToLoadLayout().setRefreshing(false);
    }

    /**
     * position: the first visible row of the page shown; past the first screen the float button
     * shows it out of the total, and its "to top" serves this list.
     */
    @Override
    public void setCurrentPosition(int position) {
        // Rows 0 to 3 are the first screen
        if (position < 4) {
            // Hides the whole float button, counter and to-top alike.
            view.getParentFloatBtn().setVisibility(View.GONE);
            return;
        }
        // With the first visible row at 9 of 30 rows, the counter reads 10 out of 30.
        LinearLayout num = view.getParentFloatBtnNum();
        ((TextView) num.findViewById(R.id.tv_float_btn_num_current)).setText("" + (position + 1));
        ((TextView) num.findViewById(R.id.tv_float_btn_num_total)).setText("" + goodsList.size());
        num.setVisibility(View.VISIBLE);
        view.getParentFloatBtnToTop().setVisibility(View.GONE);
        view.getParentFloatBtn().setVisibility(View.VISIBLE);
        // Set again on every call, so the shared parent button scrolls the page that last reported
        // a position.
        view.getParentFloatBtnToTop().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getRecyclerGoodsList().scrollToPosition(0);
                // Expanding the parent app bar as well brings the header back, not only row 0.
                view.getParentAppBarLayout().setExpanded(true, true);
            }
        });
        // Dropping the pending post first means only the last scroll's timer fires, so the to-top
        // button appears a second after scrolling stops.
        num.removeCallbacks(showToTop);
        num.postDelayed(showToTop, 1000);
    }
}
