/*
 * Drives the home tab: a title bar with search and footprint entries, a strip of category tabs
 * over a pager, a drop-down category grid, error and reload views, a floating ad and floating
 * buttons. Views arrive by two routes: ButterKnife fills the instance fields in onCreateView, and
 * initViews stores the rest in static fields. A static presenter, created in initPresenter, fills
 * tabs, grid, search keyword and floating views through the IndexHomeView getters. initTabView
 * wires the listeners and needs the presenter, the bound fields and the static views first.
 * popState records whether the drop-down is open, and onDestroyView clears the shared statics.
 */
package com.solbenor.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1169228.R;
import com.solbenor.shoppingguide.data.category.CategoryStore;
import com.solbenor.shoppingguide.util.helper.DensityUtil;
import com.solbenor.shoppingguide.util.helper.LogUtil;
import com.solbenor.shoppingguide.model.db.Today_Classify;
import com.solbenor.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.solbenor.shoppingguide.page.index.aindex.IndexActivity;
import com.solbenor.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.solbenor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.solbenor.shoppingguide.ui.widget.DragFloatView;
import com.solbenor.shoppingguide.ui.widget.HackyViewPager;
import com.solbenor.shoppingguide.ui.widget.MyGridView;
import com.solbenor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.solbenor.shoppingguide.util.ClickTrackUtil;
import com.xckj.stat.sdk.page.PageStats;

import java.util.List;

/**
 * Home tab fragment. Most views are held in static fields, so the static helpers act on whichever
 * instance last ran initViews; they throw NullPointerException if called before that or after
 * onDestroyView.
 */
public class IndexHomeFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeView {

    /**
     * Set by the view binder in onCreateView and set back to null in onDestroyView.
     */
    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearTitleSearchBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvTitleSearchDesc;
    @Bind(R.id.linear_title_foot)
    LinearLayout linearTitleFoot;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.linear_tab_pick)
    LinearLayout linear_tab_pick;
    @Bind(R.id.tv_tab_pick)
    TextView tv_tab_pick;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewBase;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;
    /**
     * Found inside the indicator layout that initTabView inflates into tab; null before that.
     */
    private CustomTabLayout customTabLayout;

    /**
     * Static and public so other classes can switch pages; it is set in initViews and is null
     * until then and after onDestroyView.
     */
    public static HackyViewPager viewPager;
    /**
     * Static views looked up in initViews. Every instance shares them, so they always point at the
     * views of the last instance that ran initViews.
     */
    private static LinearLayout linearTodayPop;
    private static ImageView imgTodayDeploy;
    private static MyGridView gridTodayDeployPop;
    private static TextView tvTodayChoseType;
    private static View viewPopClose;
    private static View viewCutLine;

    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatToTop;
    private static RelativeLayout relativeFloatBtn;
    /**
     * All three are reloaded on each toggle. rotateDeployAnim must be non-null before the
     * drop-down opens, because toggleTodayPop calls reset on it; the deploy click sets it just
     * before opening.
     */
    private static Animation rotateDeployAnim, popShowAnim, popDismissAnim;
    /**
     * 0 means the drop-down is closed and 1 means it is open. It is reset to 0 in initTabView and
     * on each close.
     */
    private static int popState;
    /**
     * Created in initPresenter and nulled in onDestroyView; every static helper that uses it
     * throws NullPointerException outside that window.
     */
    private static IndexHomePresenter indexPresenter;
    /**
     * Set only by jumpToTodayClassify and cleared in onDestroyView.
     */
    public static boolean todayPopShown = false;
    /**
     * These getters hand the static views to other classes and return null before initViews and
     * after onDestroyView.
     */
    public static View getViewCutLine() {
        return viewCutLine;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static LinearLayout getLinearFloatToTop() {
        return linearFloatToTop;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static void refreshFloatBtn() {
        indexPresenter.refreshFloatButton();
    }

    /**
     * Rebuilds the tabs first, then the floating button, then the search keyword, all through the
     * presenter.
     */
    public static void refreshAll() {
        indexPresenter.initTabs();
        indexPresenter.refreshFloatButton();
        indexPresenter.refreshFloatButton();
        indexPresenter.initSearchKeyword();
    }

    private static LinearLayout linearTitleTodayNew;

    /**
     * Acts only when the drop-down views exist and IndexActivity.isFromPush is set. It closes the
     * drop-down and moves the pager to the page whose category id matches CategoryStore's current
     * cid. For example, with cids [3, 7, 9] and a current cid of "7", it selects page 1. If
     * nothing matches, or the list is empty, page 0 is used.
     */
    public static void jumpToTodayClassify(){
        todayPopShown = linearTodayPop != null && IndexActivity.isFromPush;
        if (todayPopShown) {
            toggleTodayPop(false);
            // The size log below runs before the null check, so a null list throws here.
            List<Today_Classify> todayClassifyList = IndexHomePresenter.todayClassifyList;
            LogUtil.log("push-todayClassifyList-->" + todayClassifyList.size());
            int currentPage = 0;
            if (todayClassifyList != null && todayClassifyList.size() > 0) {
                String currentCid = CategoryStore.getCurrentCid();
                // The loop does not break, so when two entries share the cid the later index wins.
                for (int i = 0; i < todayClassifyList.size(); i++) {
                    // Appending "" turns the cid into a String so it can be compared with the
                    // stored cid by equals.
                    String cid = todayClassifyList.get(i).getCid() + "";
                    if (cid.equals(currentCid)) {
                        currentPage = i;
                    }
                }
            }
            LogUtil.log("push-currentPage-->" + currentPage);
            // Clearing the flag means a second call does nothing until the flag is set again.
            IndexActivity.isFromPush = false;
            viewPager.setCurrentItem(currentPage, true);
        }
    }

    /**
     * Closes the drop-down before the pager animates, so the menu does not stay over the newly
     * selected page.
     */
    private void switchToPage(int position) {
        toggleTodayPop(false);
        viewPager.setCurrentItem(position, true);
    }

    /**
     * Returns false only for the back key while the drop-down is not shown; any other key code
     * reports true. It reads linearTodayPop, so it throws NullPointerException before initViews or
     * after onDestroyView.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        boolean handled = true;
        //返回键事件
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //如果分类菜单为开的状态
            if (linearTodayPop.isShown()) {
                toggleTodayPop(false);
            } else {
                handled = false;
            }
        }
        return handled;
    }


    /**
     * Runs each time the drop-down opens. It has the presenter fill the grid and then replaces the
     * click listener, so grid position N selects pager page N.
     */
    private void setupGridItemClick() {
        indexPresenter.setupClassifyGrid();
        gridTodayDeployPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switchToPage(position);
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    private void onSearchClick() {
        // Records the event, closes the drop-down, then hands the search navigation to the
        // presenter.
        PageStats.onEvent(activity, "linear_click_index_to_search", "index_to_search");
        toggleTodayPop(false);//关闭下拉菜单
        indexPresenter.toSearch();
    }

    private void onFootClick() {
        // Same order as the search click, but it starts the browsing-history activity directly.
        PageStats.onEvent(activity, "linear_click_index_to_foot", "index_to_foot");
        toggleTodayPop(false);//关闭下拉菜单
        Intent intent = new Intent(IndexHomeFragment.this.getContext(), BrowseGoodsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The title is stored in the arguments under the key "tag".
     */
    public static IndexHomeFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("tag", title);
        IndexHomeFragment currentFragment = new IndexHomeFragment();
        currentFragment.setArguments(args);
        return currentFragment;
    }

    /**
     * Opening plays the 0 to 180 rotation, shows the drop-down with its grid animation, shows the
     * chosen-type label, sets popState to 1 and hides the floating button. Closing acts only when
     * the drop-down is on screen. It plays the 180 to 360 rotation and the grid dismiss animation,
     * and it hides the drop-down in the animation's end callback.
     */
    private static void toggleTodayPop(boolean isOpen) {
        if (isOpen) {
            rotateDeployAnim.reset();
            rotateDeployAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
            imgTodayDeploy.startAnimation(rotateDeployAnim);
            linearTodayPop.setVisibility(View.VISIBLE);
            popShowAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            gridTodayDeployPop.startAnimation(popShowAnim);
            tvTodayChoseType.setVisibility(View.VISIBLE);
            popState = 1;
            relativeFloatBtn.setVisibility(View.GONE);
        } else {
            // isShown is false when the view or any of its ancestors is not visible, so a close
            // request on a hidden drop-down leaves the animations and popState alone.
            if (linearTodayPop.isShown()) {
                rotateDeployAnim.reset();
                rotateDeployAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_180_360);
                imgTodayDeploy.startAnimation(rotateDeployAnim);
                popShowAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                gridTodayDeployPop.startAnimation(popShowAnim);
                popDismissAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_layout_dismiss);
                //动画彻底结束后才隐藏
                popShowAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // The label is hidden as soon as the dismiss animation starts, not when it
                        // ends.
                        tvTodayChoseType.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Also makes the close area clickable again once the drop-down is gone.
                        viewPopClose.setClickable(true);
                        linearTodayPop.setVisibility(View.GONE);
                    }
                });
                // Set at once, before the dismiss animation ends, so a deploy click during the
                // animation already sees the closed state.
                popState = 0;
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    public void initPresenter() {
        // Every new instance replaces the shared static presenter.
        indexPresenter = new IndexHomePresenter(this);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Starts page timing under the class's simple name plus a fixed suffix, records a page
        // track, then tells the listener, if any, that the page is visible.
        PageStats.onPageStart(this.getClass().getSimpleName() + "_首页");
        ClickTrackUtil.trackPage(getContext(), "首页");
        LogUtil.log("IndexTodayNewsFragment_onVisible--START-->tab_today");
        if(visibilityListener != null){
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onInvisible() {
        // The listener is told in every case, but page timing ends only when the base class's
        // isPrepared flag is set.
        super.onInvisible();
        if(visibilityListener != null){
            visibilityListener.onVisibilityChanged(false);
        }
        if (isPrepared) {
            PageStats.onPageEnd();
            LogUtil.log("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    public interface VisibilityListener{
        void onVisibilityChanged(boolean isVisibility);
    }
    /**
     * Checked for null before each use.
     */
    private VisibilityListener visibilityListener;

    @Override
    public MyGridView getGridView() {
        return gridTodayDeployPop;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the ButterKnife fields onto the view that the base class returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        LogUtil.log("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Override
    public TextView getTvSearchKeyword() {
        return tvTitleSearchDesc;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public ImageView getFloatImageView() {
        return imageFloatContent;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewBase;
    }

    @Override
    public View getCutLineView() {
        return viewCutLineIndicator;
    }

    /**
     * Inflates the tab indicator into the tab frame and sets a negative scroll offset of 28 dp; at
     * a density of 2.0 that is -56 px. It then has the presenter build the tabs, floating button,
     * search keyword and floating ad before wiring the click listeners.
     */
    @Override
    protected void initTabView() {
        View indicatorView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false);
        tab.addView(indicatorView);
        customTabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        customTabLayout.setTabTextSize(14.0f, 14.0f);
        int scrollDistance = -DensityUtil.dp2px(28.0);
        customTabLayout.setScrollOffset(scrollDistance);
        indexPresenter.initTabs();
        indexPresenter.refreshFloatButton();
        indexPresenter.initSearchKeyword();
        indexPresenter.initFloatAd();
        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);
        // Starts closed, so the first deploy click opens the drop-down.
        popState = 0;
        // Taps on the close area and on the drop-down's own background both close it.
        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTodayPop(false);
            }
        });
        linearTodayPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTodayPop(false);
            }
        });
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This assignment must run before toggleTodayPop(true), which calls reset on the
                // field.
                rotateDeployAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                imgTodayDeploy.setAnimation(rotateDeployAnim);
                // In the closed state, the grid is refilled before it opens; in the open state,
                // the drop-down closes and the pager is made unfocusable.
                if (popState == 0) {//收起状态
                    setupGridItemClick();
                    toggleTodayPop(true);
                } else if (popState == 1) {//展开状态
                    toggleTodayPop(false);
                    viewPager.setFocusable(false);
                }
            }
        });
        // setOnPageChangeListener keeps a single listener, so it replaces any that was set on the
        // pager earlier.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The pick label gets one color while page 0 is selected and another color on
                // every other page.
                if (position == 0) {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.color_goods_detail_name_lab));
                } else {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.color_big_title));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        linear_tab_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls the tab strip back to its start, then shows page 0.
                customTabLayout.scrollTo(0, 0);
                switchToPage(0);
            }
        });
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout into the base class's rootView and fills only the static fields; the
        // ButterKnife fields are bound later, in onCreateView.
        rootView = inflater.inflate(R.layout.fragment_index_home, container, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        linearTodayPop = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeployPop = (MyGridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearTitleTodayNew = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    public FragmentManager getChildManager() {
        return getChildFragmentManager();
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onDestroyView() {
        // Unbinds first, so the instance view fields are null from here on.
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Resets the stored current category id to "-1" when the view goes.
        CategoryStore.setCurrentCid("-1");
        todayPopShown = false;
        // The static views, the presenter and the host go with the view, so they do not outlive it
        viewPager = null;
        linearTodayPop = linearFloatBtnNum = linearFloatToTop = linearTitleTodayNew = null;
        imgTodayDeploy = null;
        gridTodayDeployPop = null;
        tvTodayChoseType = tvFloatBtnNumCurrent = tvFloatBtnNumTotal = null;
        viewPopClose = viewCutLine = null;
        relativeFloatBtn = null;
        indexPresenter = null;
        // After this, getHostActivity returns null, and any toggle that loads an animation from
        // activity cannot run.
        activity = null;
        LogUtil.log("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public CustomTabLayout getCustomTabLayout() {
        return customTabLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }

    @Override
    public void onClick(View v) {
        // Only the search bar and the footprint entry register this listener; any other id falls
        // through and does nothing.
        switch (v.getId()) {
            case R.id.linear_title_search_bac:
                onSearchClick();
                break;
            case R.id.linear_title_foot:
                onFootClick();
                break;
        }
    }
}
