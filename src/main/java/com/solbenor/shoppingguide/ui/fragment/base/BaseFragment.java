package com.solbenor.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments. onCreateView inflates rootView through the inflate hook, binds
 * ButterKnife to it and runs the set-up hooks. The fragment is visible while its view exists and it
 * is user-visible; onVisible and onInvisible fire on each change.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;
    protected View rootView;
    protected boolean isPrepared;
    protected boolean isVisibleToUser;
    protected boolean isVisible;
    protected boolean isShown;
    /** Set once the first page start was sent; the page end is sent only after it. */
    protected boolean statPageStarted;
    private boolean visibleNow;

    public abstract void initPresenter();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast, so the host must be an Activity.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is made once per fragment, before any view, and is kept when the view is
        // recreated.
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateRoot(inflater, container, savedInstanceState);
        // The inflate hook must have set rootView by now for the binding to work.
        ButterKnife.bind(this, rootView);
        setUp();
        // isPrepared is set before the check, because onVisible can fire right here if the
        // fragment is already user-visible.
        isPrepared = true;
        checkVisible();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // rootView is cleared before the check, so a fragment that was visible gets onInvisible
        // when its view goes.
        rootView = null;
        checkVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint given before the view exists fires nothing. onCreateView checks again later.
        checkVisible();
    }

    private void checkVisible() {
        boolean visible = rootView != null && getUserVisibleHint();
        // The hooks fire only on a change, so repeated hints do not repeat the loads.
        if (visible != visibleNow) {
            visibleNow = visible;
            if (visible) {
                onVisible();
            } else {
                onInvisible();
            }
        }
    }

    /** Runs the inflate hook that sets rootView. */
    protected void inflateRoot(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateLayout(inflater, container, savedInstanceState);
    }

    /** Runs the set-up hooks once the views are bound. */
    protected void setUp() {
        initView();
        initViews();
    }

    protected void onVisible() {
        isVisibleToUser = isVisible = isShown = true;
        // The load hooks run on every onVisible, not just the first.
        lazyLoad();
        loadData();
        loadRoundData();
        trackRoundExposure();
        statPageStarted = true;
    }

    protected void onInvisible() {
        isVisibleToUser = isVisible = isShown = false;
    }

    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void lazyLoad() {
    }

    protected void loadData() {
    }

    protected void loadRoundData() {
    }

    protected void trackRoundExposure() {
    }
}
