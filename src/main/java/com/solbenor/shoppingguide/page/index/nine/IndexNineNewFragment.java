/*
 * Shows a tabbed page with a top navigation list, a view pager, loading and error-reload views, a
 * pull-to-refresh layout and floating buttons, and hands the loading work to an
 * IndexNinePresenter. inflateViews builds the root layout and stores the refresh, coordinator and
 * app-bar layouts. initView then adds the tab strip, finds the floating buttons, ties refresh
 * enabling to the app-bar offset and calls loadFirstPage. Several views are kept in static fields,
 * so all instances of the class share them.
 */
package com.solbenor.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1169228.R;
import com.solbenor.shoppingguide.page.index.nine.presenter.IndexNineNewPresenter;
import com.solbenor.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.solbenor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.solbenor.shoppingguide.ui.widget.HackyViewPager;
import com.solbenor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.solbenor.shoppingguide.util.ClickTrackUtil;
import com.solbenor.shoppingguide.util.helper.LogUtil;
import com.xckj.stat.sdk.page.PageStats;

public class IndexNineNewFragment extends BaseChildFragment
        implements
        View.OnClickListener,
        OnRefreshListener,
        IndexNineView {

    /**
     * These fields are assigned by IndexNineNewFragment$$ViewBinder and cleared by
     * ButterKnife.unbind in onDestroyView. They are package-private so that the binder class can
     * write to them.
     */
    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.tab)
    FrameLayout indicatorBase;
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
     * 下拉刷新
     */
    public static SwipeToLoadLayout swipeToLoadLayout;
    /**
     * 浮动按钮 — 回到列表顶部
     */
    private static TextView tvFloatBtnNumCurrent, tvFloatBtnNumTotal;
    /**
     * Static like the other floating-button views: initView sets them and onDestroyView nulls
     * them, and every instance of this class shares the same slots.
     */
    private static LinearLayout linearFloatBtnToTop;
    /**
     * 浮动按钮 — 页数跳转
     */
    private static LinearLayout linearFloatBtnNum;
    /**
     * 浮动按钮 — 整个父布局
     */
    private static RelativeLayout relativeFloatBtn;
    /**
     * Found inside the layout that initView inflates into indicatorBase, so getTabLayout returns
     * null before initView runs.
     */
    private CustomTabLayout tabLayout;
    /**
     * Created in initPresenter. loadFirstPage and onRefresh both call it, so initPresenter must
     * run before either of them.
     */
    IndexNinePresenter presenter;
    /**
     * Holds the last offset reported by the app-bar listener in initView: 0 when the bar is fully
     * expanded, and negative as it collapses.
     */
    public static int verticalOffset = 0;
    /**
     * Set in inflateViews from rootView and cleared in onDestroyView; these are public and static,
     * so code outside the instance can read them.
     */
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;

    /**
     * These static getters return null before initView runs and after onDestroyView has cleared
     * the fields.
     */
    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    /**
     * Returns false only for KEYCODE_BACK; for example, KEYCODE_MENU gives true.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * Stores the tag under "tag" in the argument bundle, so it is restored with the fragment.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexNineNewPresenter(this);
    }

    @Override
    protected void loadFirstPage() {
        // Both flags must be true. initView sets isViewInitialized just before it calls this
        // method, and the null-adapter check skips the load once the view pager has an adapter.
        if (isPageVisible && isViewInitialized) {
            try {
                if (viewpager.getAdapter() == null) {
                    // An exception from the load is logged; the loading or error views stay as
                    // they were.
                    presenter.loadPage(70002);
                }
            } catch (Exception e) {
                LogUtil.log("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Starts page statistics under the class's simple name followed by "_九块九" and records a
        // "9块9" click; onInvisible ends the page only while isStatsRecording is set.
        PageStats.onPageStart(getClass().getSimpleName() + "_九块九");
        ClickTrackUtil.track(getContext(), "9块9");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isStatsRecording) {
            PageStats.onPageEnd();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public RecyclerView getTopNavigationRecycler() {
        return recyclerNineNewNavigation;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    protected void initView() {
        // Passing false makes inflate return the new tab view itself, and addView then attaches
        // it. The tab lookup below depends on this step having run first.
        indicatorBase.addView(LayoutInflater.from(getActivity()).
                inflate(R.layout.layout_indicator_tab_nine_new, indicatorBase, false));
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(14.0F, 14.0F);
        tabLayout.setScrollOffset(5);
        // Reads the static field that inflateViews set, so inflateViews must already have run.
        // Refresh starts disabled, and only the app-bar listener below turns it on.
        swipeToLoadLayout.setOnRefreshListener(IndexNineNewFragment.this);
        swipeToLoadLayout.setRefreshEnabled(false);
        /**
         * 浮动按钮初始化
         */
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        /**
         * 监听 AppBarLayout 的竖直方向偏移状态
         */
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffsetTemp) {
                // Refresh is allowed only while the bar is fully expanded: an offset of 0 enables
                // it, and -120 after scrolling up disables it.
                verticalOffset = verticalOffsetTemp;
                if (verticalOffset >= 0) {
                    IndexNineNewFragment.swipeToLoadLayout.setRefreshEnabled(true);
                } else {
                    IndexNineNewFragment.swipeToLoadLayout.setRefreshEnabled(false);
                }
            }
        });
        isViewInitialized = true;
        loadFirstPage();
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stores the root layout and the three static layouts that initView and the getters read
        // later.
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);
        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    public FragmentManager getChildManager() {
        return getChildFragmentManager();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the static ones after super.onDestroyView() so nothing
        // keeps the old views.
        ButterKnife.unbind(this);
        swipeToLoadLayout = null;
        tvFloatBtnNumCurrent = tvFloatBtnNumTotal = null;
        linearFloatBtnToTop = linearFloatBtnNum = null;
        relativeFloatBtn = null;
        coordinatorLayout = null;
        appBarLayout = null;
    }

    @Override
    public void onRefresh() {
        // SwipeToLoadLayout calls this when the user pulls to refresh, using the listener
        // registered in initView; the work itself is left to the presenter.
        presenter.refresh();
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
