/*
 * Hosts the pick page and hands its views to HomePickPresenter through the ListPageLayoutViews
 * getters. inflateLayout must run before initView, since initView uses the list and swipe layout
 * that inflateLayout finds. lazyLoad starts a load only when the fragment is visible, prepared and
 * has no adapter yet, so coming back to the page does not reload it. A pull down and reloadData
 * always call the presenter.
 */
package com.solbenor.shoppingguide.page.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1169228.R;
import com.solbenor.shoppingguide.page.index.home.presenter.HomePickPresenter;
import com.solbenor.shoppingguide.ui.fragment.base.BaseFragment;

/**
 * Home page 0 (精选) in the goods-list page's layout without its sort bar. It loads when first
 * shown; a pull down reloads it.
 */
public class HomePickFragment extends BaseFragment implements ListPageLayoutViews, OnRefreshListener {
    private RecyclerView recyclerPick;
    private SwipeToLoadLayout swipeToLoadLayout;
    private GridLayoutManager layoutManager;
    private HomePickPresenter presenter;

    /**
     * The title goes into the arguments so initView can read it back.
     */
    public static HomePickFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        HomePickFragment fragment = new HomePickFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        // The presenter gets this fragment as its view, so it reaches the list and layouts through
        // the getters below.
        presenter = new HomePickPresenter(this);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is the base fragment's field that every getter below searches.
        rootView = inflater.inflate(R.layout.fragment_goods_list, container, false);
        recyclerPick = (RecyclerView) rootView.findViewById(R.id.swipe_target);
        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
    }

    @Override
    protected void initView() {
        // A grid of one column, which lays the rows out as a plain list.
        layoutManager = new GridLayoutManager(mActivity, 1);
        recyclerPick.setLayoutManager(layoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Hides the sort bar, since this page has no ordering.
        getToolbarLayout().setVisibility(View.GONE);
        getTitleView().setText(getArguments().getString("title"));
    }

    @Override
    protected void lazyLoad() {
        // The adapter check makes this a one-time first load; once an adapter is set, later
        // visibility changes skip it.
        if (isVisibleToUser && isPrepared && recyclerPick.getAdapter() == null) {
            reloadData();
        }
    }

    @Override
    public void onRefresh() {
        // A pull refresh runs the same load as the first show.
        reloadData();
    }

    @Override
    public void reloadData() {
        presenter.load();
    }

    public void scrollToTop() {
        recyclerPick.scrollToPosition(0);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerPick;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public RelativeLayout getTopBar() {
        // Each getter looks its view up in rootView on every call instead of keeping it, so
        // inflateLayout must have run first.
        return (RelativeLayout) rootView.findViewById(R.id.relative_goods_list_top);
    }

    // The sort bar, hidden here
    @Override
    public LinearLayout getToolbarLayout() {
        return (LinearLayout) rootView.findViewById(R.id.order_by_goods_list);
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
    public View getDividerView() {
        return rootView.findViewById(R.id.view_goods_list_divider);
    }

    @Override
    public Activity getHostActivity() {
        // mActivity comes from the base fragment; it is also the context of the grid layout
        // manager.
        return mActivity;
    }
}
