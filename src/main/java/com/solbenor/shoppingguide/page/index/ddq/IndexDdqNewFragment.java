/*
 * Hosts a tabbed page whose pager, tab indicator, tab background, loading and error-reload layouts
 * are exposed through getters to an IndexDdqPresenterImpl made in initPresenter. initViews
 * inflates the layout and publishes the floating-button, coordinator and app-bar views into static
 * fields. initAppBarListener then records app-bar offsets, marks the fragment prepared and tries a
 * load. Data is requested only when the page is visible and prepared and the pager has no adapter
 * yet. Start and stop hooks report page views to analytics, and onDestroyView releases both bound
 * and static views.
 */
package com.solbenor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1169228.R;
import com.solbenor.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.solbenor.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.solbenor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.solbenor.shoppingguide.ui.widget.HackyViewPager;
import com.solbenor.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.solbenor.shoppingguide.util.ClickTrackUtil;
import com.solbenor.shoppingguide.util.helper.LogUtil;
import com.xckj.stat.sdk.page.PageStats;

public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqNewFragmentViews {
    // Last vertical offset reported by the app bar
    public static int appBarOffset = 0;
    /**
     * These views are static so other classes can reach them through the static getters. Each
     * initViews call overwrites them with the newest fragment's views; onDestroyView() clears them.
     */
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnToTop;
    private static LinearLayout linearFloatBtnNum;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    /**
     * loadData calls this without a null check, so initPresenter must have run before the fragment
     * is both visible and prepared.
     */
    private IndexDdqPresenter presenter;

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    /**
     * Returns false only for KEYCODE_BACK and true for every other key code; the event argument is
     * not read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The tag is kept in the arguments bundle under the key "tag", so it survives when the
     * framework recreates the fragment.
     */
    public static IndexDdqNewFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public RelativeLayout getTabBackground() {
        return relativeTabBac;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public RecyclerIndicatorView getIndicatorView() {
        return recIndicator;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqPresenterImpl(this);
    }

    @Override
    protected void loadData() {
        // Load only once the page is visible and its views are ready
        if (isVisibleToUser && isPrepared) {
            try {
                // Asking the presenter only while the pager has no adapter means repeated
                // visibility changes do not reload once an adapter is attached; a missing pager
                // skips the load entirely.
                if (viewpager != null && viewpager.getAdapter() == null) {
                    presenter.loadData();
                }
            } catch (Exception e) {
                // Exceptions from the presenter are logged and not rethrown, so a failed load does
                // not crash the fragment.
                LogUtil.log("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onStartStat() {
        super.onStartStat();
        // The same fixed page-name string goes to all three trackers here and to StatService in
        // onStopStat, so the start and end events match up.
        StatService.onPageStart(getActivity(), "\u549a\u549a\u62a2");
        PageStats.onPageStart(getClass().getSimpleName() + "_\u549a\u549a\u62a2");
        ClickTrackUtil.trackPage(getContext(), "\u549a\u549a\u62a2");
    }

    @Override
    protected void onStopStat() {
        super.onStopStat();
        // The end is reported only when the superclass has recorded a start, so stopping a page
        // that was never started sends no end event.
        if (isStatStarted) {
            StatService.onPageEnd(getActivity(), "\u549a\u549a\u62a2");
            PageStats.onPageEnd();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initAppBarListener() {
        // Requires initViews to have run first, because appBarLayout is read from the static field
        // it sets. verticalOffset is 0 when the bar is fully expanded and negative while it
        // collapses, e.g. -120 after it scrolls up 120 pixels.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                appBarOffset = verticalOffset;

            }
        });
        // Setting prepared before calling loadData lets the first load go ahead immediately if the
        // page is already visible.
        isPrepared = true;
        loadData();
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment framework attaches the
        // returned view itself.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new, container, false);

        // These views are found with plain findViewById rather than @Bind, so ButterKnife.unbind
        // does not clear them and onDestroyView nulls them by hand.
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The annotated fields and the static views are released after the superclass teardown, so
        // they are null from here on.
        ButterKnife.unbind(this);
        coordinatorLayout = null;
        appBarLayout = null;
        relativeFloatBtn = null;
        linearFloatBtnToTop = linearFloatBtnNum = null;
        tvFloatBtnNumCurrent = tvFloatBtnNumTotal = null;
    }
}
