/*
 * Shows the goods of one rush-buy round in a vertical list that can be pulled to refresh. The
 * round comes from the fragment arguments, and the views come from ButterKnife binding.
 * IndexDdqNewListPresenterImpl receives this fragment as its IndexDdqNewListView and reads those
 * views back through the getters. A request is made only once the fragment is both visible and
 * prepared. A refresh sends a different request code. The parent screen's app bar, coordinator and
 * float buttons come from static members of IndexDdqNewFragment, so every list fragment sees the
 * same parent views.
 */
package com.solbenor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1169228.R;
import com.solbenor.shoppingguide.model.RushBuyRoundBean;
import com.solbenor.shoppingguide.page.index.ddq.presenter.IndexDdqNewListPresenter;
import com.solbenor.shoppingguide.page.index.ddq.presenter.IndexDdqNewListPresenterImpl;
import com.solbenor.shoppingguide.ui.fragment.base.BaseFragment;
import com.solbenor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.solbenor.shoppingguide.util.ClickTrackUtil;
import com.solbenor.shoppingguide.util.helper.LogUtil;
import com.solbenor.shoppingguide.util.recycler.SpaceItemDecoration;

public class IndexDdqNewListFragment extends BaseFragment implements
        OnRefreshListener, com.bigkoo.convenientbanner.listener.OnItemClickListener, IndexDdqNewListView {
    /**
     * Set in initPresenter. loadData and onRefresh dereference it, so initPresenter must run
     * before either.
     */
    private IndexDdqNewListPresenter presenter;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    /**
     * Starts as an empty bean. inflateLayout replaces it with the bean that newInstance stored in
     * the arguments.
     */
    private RushBuyRoundBean rushBuyRound = new RushBuyRoundBean();
    private int currentPage = 0;
    /**
     * Created in initViews. loadData reads the first visible row from it once the list has an
     * adapter.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Static, so it is shared by every instance: 1 after onResume() runs, 0 after onPause() runs,
     * whichever instance did it last.
     */
    public static int sPageShown = 0;

    /**
     * Stores the round as a Serializable argument under the key that inflateLayout reads back, so
     * the round stays with the fragment when the framework recreates it.
     */
    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean rushBuyRound) {
        Bundle args = new Bundle();
        args.putSerializable("rushBuyRound", rushBuyRound);
        IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fragment页面显示
     */
    @Override
    public void onResume() {
        super.onResume();
        sPageShown = 1;
    }

    /**
     * Fragment页面隐藏
     */
    @Override
    public void onPause() {
        super.onPause();
        sPageShown = 0;
    }

    @Override
    protected void loadRoundData() {
        super.loadRoundData();

        if (isShown && rushBuyRound.getRound_show() != null) {
        }
    }

    /**
     * Does nothing unless the fragment is visible and prepared. On the first pass there is no
     * adapter yet, so the presenter initialises and requests with code 70004. Later passes only
     * record the first visible row, for example 12 when rows 12 onward are on screen. Position 1
     * is set first, so both the first-load path and the no-activity path leave it at 1.
     */
    @Override
    protected void loadData() {
        if (isVisible && isPrepared) {
            presenter.setCurrentPosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                // Without a host activity nothing is requested and the adapter stays null, so the
                // next loadData tries the first load again.
                if (mActivity != null) {
                    presenter.initData();
                    presenter.requestData(70004);
                }

            } else {
                presenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater,
                                 ViewGroup container,
                                 Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list, container, false);

        // getRushBuyRound hands out this bean from here on.
        rushBuyRound = (RushBuyRoundBean) getArguments().getSerializable("rushBuyRound");

    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), SpaceItemDecoration.VERTICAL, 15));

        // Must be set before the loadData call below, which returns without effect while
        // isPrepared is false.
        isPrepared = true;

        loadData();

        // A completed pull calls onRefresh.
        mSwipeToLoadLayout.setOnRefreshListener(this);

        // Watches the drag direction on the refresh layout. Returning false leaves every event to
        // the layout's own handling.
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int X = (int) event.getRawX();
                int Y = (int) event.getRawY();
                int offsetX, offsetY;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouchX = X;
                        lastTouchY = Y;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Deltas come from the previous DOWN or MOVE of the gesture.
                        offsetX = X - lastTouchX;
                        offsetY = Y - lastTouchY;
                        lastTouchX = X;
                        lastTouchY = Y;
                        // 向下滑动时，头部未完全展开则先展开头部并暂停下拉刷新
                        if (offsetY > 0) {
                            if (IndexDdqNewFragment.appBarOffset < 0) {
                                IndexDdqNewFragment.appBarLayout.setExpanded(true, true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            } else {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }
                        }
                        LogUtil.log("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + offsetY);
                }
                return false;
            }
        });
    }

    /**
     * Raw screen coordinates of the last DOWN or MOVE event, read by the touch listener in initViews.
     */
    int lastTouchX = 0;
    int lastTouchY = 0;

    @Override
    public void initPresenter() {
        // The presenter keeps this fragment as its view and reaches the list and parent views
        // through the getters below.
        this.presenter = new IndexDdqNewListPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRushBuyRound() {
        return rushBuyRound;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getRelativeEmptyBase() {
        return relativeEmptyBase;
    }

    /**
     * This getter and the next four pass through static accessors of IndexDdqNewFragment rather
     * than this fragment's own views.
     */
    @Override
    public RelativeLayout getParentFloatBtn() {
        return IndexDdqNewFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getParentFloatBtnNum() {
        return IndexDdqNewFragment.getLinearFloatBtnNum();
    }

    @Override
    public LinearLayout getParentFloatBtnToTop() {
        return IndexDdqNewFragment.getLinearFloatBtnToTop();
    }

    @Override
    public CoordinatorLayout getParentCoordinatorLayout() {
        return IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getParentAppBarLayout() {
        return IndexDdqNewFragment.getAppBarLayout();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    /**
     * Records a click event with the fixed label only while the fragment is shown and the round
     * has a round_show value.
     */
    @Override
    protected void trackRoundExposure() {
        super.trackRoundExposure();
        if (isShown && rushBuyRound.getRound_show() != null) {
            ClickTrackUtil.track(getContext(), "咚咚抢");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields are filled from the view that super.onCreateView returns, and they are
        // null until this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the eight bound fields, so none of the getters returning them may be used after
        // this point.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Uses request code 70001, where the first load in loadData uses 70004.
        presenter.requestData(70001);
    }

    @Override
    public void onItemClick(int position) {

    }
}
