/*
 * Pages a goods list for a ListPageViews host. setup makes the sort bar and the retry button
 * reload page 1, loadMore asks for the next page while fewer rows are held than the server total,
 * and load builds the query from the page tag, sort order, page and size. Each answer lands in one
 * shared goodsList: page 1 replaces it and later pages extend it. The adapter is made on the first
 * answer and only notified after that. loadSerial ties each callback to its request, so only the
 * latest request touches the list or the views.
 */
package com.solbenor.shoppingguide.page.goods.presenter;

import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.solbenor.shoppingguide.data.api.ApiClient;
import com.solbenor.shoppingguide.data.api.ApiResponse;
import com.solbenor.shoppingguide.model.NormGoodsBean;
import com.solbenor.shoppingguide.page.goods.adapter.GoodsListAdapter;
import com.solbenor.shoppingguide.page.index.home.ListPageViews;
import com.solbenor.shoppingguide.ui.widget.GoodsListOrderByView;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a goods page by page in the sort bar's order: page 1 on open, refresh, a new order and
 * retry; the next page on load-more until the total is reached.
 */
public class GoodsListPresenter {
    /**
     * Rows asked for per page; with a total of 25, pages 1 to 3 hold 10, 10 and 5 rows.
     */
    private static final int PAGE_SIZE = 10;
    private final ListPageViews view;
    private final int fromType;
    /**
     * Every row received so far, in order; the adapter is given this same list object.
     */
    private final List<NormGoodsBean> goodsList = new ArrayList<>();
    private GoodsListAdapter adapter;
    /**
     * The last page whose answer was applied; total is 0 before any answer, so loadMore only stops
     * its spinner until page 1 arrives.
     */
    private int page;
    private int total;
    /**
     * Counts the loads, so the answer to a load that a newer one replaced is dropped.
     */
    private int loadSerial;

    public GoodsListPresenter(ListPageViews view, int fromType) {
        this.view = view;
        this.fromType = fromType;
    }

    public void setup() {
        view.getOrderByView().setOnOrderChangeListener(new GoodsListOrderByView.OnOrderChangeListener() {
            @Override
            public void onOrderChanged(int order) {
                load(1);
            }
        });
        view.getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load(1);
            }
        });
    }

    public void loadMore() {
        // With 20 rows held and a total of 25, this asks for page 3; at 25 of 25 it only stops the
        // load-more spinner.
        if (goodsList.size() < total) {
            load(page + 1);
        } else {
            view.getSwipeLayout().setLoadingMore(false);
        }
    }

    public void load(final int newPage) {
        // Taken before the request so each callback can compare it with the newest serial.
        final int serial = ++loadSerial;
        // The full loading block shows only for a first page whose progress the pull refresh is
        // not already showing.
        if (newPage == 1 && !view.getSwipeLayout().isRefreshing()) {
            view.getBottomLayout().setVisibility(View.VISIBLE);
        }
        // Hides an error header left by an earlier failed first page.
        view.getHeaderLayout().setVisibility(View.GONE);
        String query = "/api/goods/list?" + view.getPageTag() + "&sort=" + view.getOrderByView().getOrder()
                + "&page=" + newPage + "&size=" + PAGE_SIZE;
        ApiClient.get(query, new TypeToken<List<NormGoodsBean>>() {
        }.getType(), new ApiClient.Callback<List<NormGoodsBean>>() {
            @Override
            public void onSuccess(ApiResponse<List<NormGoodsBean>> response) {
                if (serial != loadSerial) {
                    return;
                }
                // A first page replaces the list; other pages are appended.
                if (newPage == 1) {
                    goodsList.clear();
                }
                goodsList.addAll(response.getData());
                page = newPage;
                total = response.getTotal();
                // The first answer creates the adapter over goodsList; later answers only notify
                // it, since it already holds that list.
                if (adapter == null) {
                    adapter = new GoodsListAdapter(view.getHostActivity(), goodsList, fromType);
                    view.getRecyclerView().setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                if (newPage == 1) {
                    view.getRecyclerView().scrollToPosition(0);
                }
                view.getSubtitleView().setText("共" + total + "件");
                view.getEmptyLayout().setVisibility(goodsList.isEmpty() ? View.VISIBLE : View.GONE);
                // The end-of-list footer shows only when rows exist and all of them are held; with
                // 0 rows the empty block shows instead.
                view.getFooterLayout().setVisibility(!goodsList.isEmpty() && goodsList.size() >= total ? View.VISIBLE : View.GONE);
                // Load more stays on only while fewer rows are held than the total.
                view.getSwipeLayout().setLoadMoreEnabled(goodsList.size() < total);
                finishLoading();
            }

            @Override
            public void onFailure(String message) {
                if (serial != loadSerial) {
                    return;
                }
                // Only a failed first page shows the error header; a failed later page leaves the
                // shown rows as they were.
                if (newPage == 1) {
                    view.getHeaderLayout().setVisibility(View.VISIBLE);
                }
                finishLoading();
            }
        });
    }

    /**
     * Shared end of both outcomes: clears the loading block and stops both swipe spinners,
     * whichever one started the load.
     */
    private void finishLoading() {
        view.getBottomLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
        view.getSwipeLayout().setLoadingMore(false);
    }
}
