/*
 * Extends the shared fragment base with the index tabs' extra hooks, all empty by default, and
 * runs them inside the base's inflate, set-up and visibility steps. On attach it stores the host
 * in an instance field and in a static field shared by every instance. Its own hooks run before
 * the base's: the three inflate hooks before inflateLayout, and the four set-up hooks before
 * initView and initViews. On becoming visible it raises its flags, lets the base load, then loads
 * the first page and starts stats. On hiding it lowers the flags and stops stats.
 */
package com.solbenor.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Base of the index tabs. activity is static so the home tab's static helpers can reach the host
 * (the home tab clears it when its view goes);
 * it holds the tabs' own inflate and set-up hooks and their visibility and stat flags.
 */
public abstract class BaseChildFragment extends BaseFragment {
    protected static Activity activity;
    protected Activity hostActivity;
    protected boolean isUserVisible;
    protected boolean isPageVisible;
    protected boolean isFragmentVisible;
    protected boolean isViewInitialized;
    /** Set after the set-up hooks have run. */
    protected boolean isInitialized;
    protected boolean isStatStarted;
    protected boolean isStatsRecording;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach must run first, because it sets mActivity from the context; the static
        // field is overwritten by whichever tab attached last.
        activity = hostActivity = mActivity;
    }

    @Override
    protected void inflateRoot(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initViews(inflater, container, savedInstanceState);
        inflateContentView(inflater, container, savedInstanceState);
        inflateViews(inflater, container, savedInstanceState);
        // The base's inflateLayout runs last, after the tab hooks.
        super.inflateRoot(inflater, container, savedInstanceState);
    }

    @Override
    protected void setUp() {
        initTabView();
        initListeners();
        initAppBarListener();
        setupViews();
        super.setUp();
        // Set only after the base's initView and initViews have also run.
        isInitialized = true;
    }

    @Override
    protected void onVisible() {
        // The flags are raised before the base's loads run, so those loads already see the page as
        // visible; loadFirstPage runs after them.
        isUserVisible = isPageVisible = isFragmentVisible = true;
        super.onVisible();
        loadFirstPage();
        onStartStat();
        isStatStarted = isStatsRecording = true;
    }

    @Override
    protected void onInvisible() {
        isUserVisible = isPageVisible = isFragmentVisible = false;
        super.onInvisible();
        // isStatsRecording stays true here; only isStatStarted drops.
        onStopStat();
        isStatStarted = false;
    }

    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void initTabView() {
    }

    protected void initListeners() {
    }

    protected void initAppBarListener() {
    }

    protected void setupViews() {
    }

    protected void loadFirstPage() {
    }

    protected void onStartStat() {
    }

    protected void onStopStat() {
    }
}
