/*
 * A two-column goods grid whose query comes from the "tag" argument, loaded through
 * GoodsListPresenter. newInstance puts tag, title and fromType in the arguments. initPresenter
 * builds the presenter with fromType, and initView sets the grid, the swipe listeners and the
 * title before calling presenter.setup. lazyLoad starts page 1 only when the inherited flags say
 * the page is visible and prepared and the list has no adapter yet. Pull-to-refresh reloads page 1
 * and pull-up loads the next page. The ListPageViews getters give the presenter its views, most of
 * them looked up by id on each call.
 */
package com.solbenor.shoppingguide.page.goods;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.dataoke.shoppingguide.app1169228.R;
import com.solbenor.shoppingguide.page.goods.presenter.GoodsListPresenter;
import com.solbenor.shoppingguide.page.index.home.ListPageViews;
import com.solbenor.shoppingguide.ui.fragment.base.BaseFragment;
import com.solbenor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.solbenor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * A page of goods: a home category, a nine-yuan category or a search keyword, as the page tag (the
 * list's query, such as "cid=3") says. It loads when it is first shown.
 */
public class GoodsListFragment extends BaseFragment implements ListPageViews, OnRefreshListener, OnLoadMoreListener {
    private BetterRecyclerView recyclerGoods;
    private SwipeToLoadLayout swipeToLoadLayout;
    private GridLayoutManager layoutManager;
    private GoodsListPresenter presenter;

    /**
     * fromType tells the detail page which list the goods came from.
     */
    public static GoodsListFragment newInstance(String tag, String title, int fromType) {
        // The values go in arguments so the page can be rebuilt from them.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        args.putString("title", title);
        args.putInt("from_type", fromType);
        GoodsListFragment fragment = new GoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        // The presenter is built before initView, which calls presenter.setup.
        presenter = new GoodsListPresenter(this, getArguments().getInt("from_type"));
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_goods_list, container, false);
        recyclerGoods = (BetterRecyclerView) rootView.findViewById(R.id.swipe_target);
        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
    }

    @Override
    protected void initView() {
        // Two columns; the same manager is handed to the presenter through getLayoutManager.
        layoutManager = new GridLayoutManager(mActivity, 2);
        recyclerGoods.setLayoutManager(layoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        getTitleView().setText(getArguments().getString("title"));
        presenter.setup();
    }

    @Override
    protected void lazyLoad() {
        // Needs both inherited flags; the adapter check makes the call load page 1 only while the
        // list has no adapter.
        if (isVisibleToUser && isPrepared && recyclerGoods.getAdapter() == null) {
            presenter.load(1);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1.
        presenter.load(1);
    }

    @Override
    public void onLoadMore() {
        // The presenter decides which page comes next.
        presenter.loadMore();
    }

    /**
     * Scrolls the list back to its first goods.
     */
    public void scrollToTop() {
        recyclerGoods.scrollToPosition(0);
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoods;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public String getPageTag() {
        // Read from the arguments on each call, so it stays the tag given to newInstance.
        return getArguments().getString("tag");
    }

    @Override
    public RelativeLayout getTopLayout() {
        // Each getter below calls findViewById on every call instead of keeping a field.
        return (RelativeLayout) rootView.findViewById(R.id.relative_goods_list_top);
    }

    @Override
    public LinearLayout getEmptyLayout() {
        return (LinearLayout) rootView.findViewById(R.id.linear_goods_list_empty);
    }

    @Override
    public TextView getTitleView() {
        return (TextView) rootView.findViewById(R.id.tv_goods_list_name);
    }

    @Override
    public TextView getSubtitleView() {
        return (TextView) rootView.findViewById(R.id.tv_goods_list_count);
    }

    @Override
    public LinearLayout getFooterLayout() {
        return (LinearLayout) rootView.findViewById(R.id.linear_goods_list_footer);
    }

    @Override
    public LinearLayout getBottomLayout() {
        // Returns the loading layout.
        return (LinearLayout) rootView.findViewById(R.id.linear_loading);
    }

    @Override
    public LinearLayout getHeaderLayout() {
        // Returns the error layout that holds the retry button.
        return (LinearLayout) rootView.findViewById(R.id.linear_error_reload);
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return (GoodsListOrderByView) rootView.findViewById(R.id.order_by_goods_list);
    }

    @Override
    public Button getRetryButton() {
        return (Button) rootView.findViewById(R.id.btn_error_reload);
    }

    @Override
    public View getDividerView() {
        return rootView.findViewById(R.id.view_goods_list_divider);
    }
}
