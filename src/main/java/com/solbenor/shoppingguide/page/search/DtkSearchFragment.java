/*
 * Shows the search entry page: a search bar, a related-word list, and hot, category and history
 * word sections, all handed to a DtkSearchPresenterImpl through the DtkSearchView getters.
 * initPresenter creates the presenter, initView wires the back button and marks the page prepared,
 * and lazyLoad then asks the presenter, once only, to set up the page and load its words. Every
 * onResume calls presenter.refresh. setKeyword fills the search bar and starts a search for a
 * keyword pushed in by the host. PageStats start and end events mark the visible periods.
 */
package com.solbenor.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1169228.R;
import com.solbenor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.solbenor.shoppingguide.page.search.presenter.DtkSearchPresenter;
import com.solbenor.shoppingguide.page.search.presenter.DtkSearchPresenterImpl;
import com.solbenor.shoppingguide.ui.fragment.base.BaseFragment;
import com.solbenor.shoppingguide.ui.widget.CleanableEditText;
import com.solbenor.shoppingguide.util.helper.KeyboardUtil;
import com.xckj.stat.sdk.page.PageStats;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 搜索
 */
public class DtkSearchFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnLoadMoreListener
        , OnItemClickListener, DtkSearchView {
    /**
     * The class's simple name, passed to PageStats.onPageStart as the page name.
     */
    private static String TAG = DtkSearchFragment.class.getSimpleName();
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.linear_search_keyword_bac)
    LinearLayout linearSearchEditBac;
    @Bind(R.id.edt_search_keyword)
    CleanableEditText edtSearchKeyword;
    @Bind(R.id.linear_search_keyword_tv_bac)
    LinearLayout linearSearchTvBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearchKeyword;
    @Bind(R.id.linear_right_icon_search)
    LinearLayout linearRightIconSearch;
    @Bind(R.id.layout_search_word_relative)
    RelativeLayout layout_search_word_relative;
    @Bind(R.id.list_relative_search_word)
    ListView list_relative_search_word;
    @Bind(R.id.search_history_scrollview)
    ScrollView searchHistoryScrollview;
    @Bind(R.id.linear_hot_list)
    LinearLayout linearHotList;
    @Bind(R.id.tv_search_hot)
    TextView tvSearchHot;
    @Bind(R.id.flowlayout_search_hot)
    TagFlowLayout flowlayoutSearchHot;
    @Bind(R.id.linear_category_list)
    LinearLayout linearCategoryList;
    @Bind(R.id.tv_search_category)
    TextView tvSearchCategory;
    @Bind(R.id.flowlayout_search_category)
    TagFlowLayout flowlayoutSearchCategory;
    @Bind(R.id.linear_history_list)
    LinearLayout linearHistoryList;
    @Bind(R.id.tv_search_history)
    TextView tvSearchHistory;
    @Bind(R.id.flowlayout_search_history)
    TagFlowLayout flowlayoutSearchHistory;
    @Bind(R.id.linear_clear_history)
    LinearLayout linearClearHistory;
    /**
     * Set in initPresenter. onResume, lazyLoad and setKeyword all call it with no null check, so
     * it must exist before the first resume.
     */
    private DtkSearchPresenter presenter;
    //静默自动加载
    private boolean loaded = false;

    /**
     * 创建实例
     */
    public static DtkSearchFragment newInstance(String tag) {
        // Same pattern as AllSearchFragment.newInstance: the tag goes into the arguments bundle
        // under "category_tag", which is kept when the fragment is recreated.
        Bundle bundle = new Bundle();
        bundle.putString("category_tag", tag);
        DtkSearchFragment fragment = new DtkSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first. Unlike lazyLoad, it checks neither visibility
        // nor isPrepared.
        presenter.refresh();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // loaded is not reset here, so hiding and showing the page again does not repeat the
        // initial load.
        if (statPageStarted) {
            PageStats.onPageEnd();
        }
    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            // loaded is never reset in this class, so initSearchPage and then loadSearchWords run
            // at most once per fragment instance, on the first call that finds the page both
            // visible and prepared. Later calls do nothing.
            if (!loaded) {//只加载一次
                presenter.initSearchPage();
                presenter.loadSearchWords();
                loaded = true;
            }
        }
    }

    @Override
    protected void initView() {
        //linear_left_back  back
        linear_left_back.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // edtSearchKeyword is null after unbind, so the keyboard step is skipped
                        // in that case; finishing the host activity then closes the search screen.
                        if (edtSearchKeyword != null) {
                            KeyboardUtil.hideKeyboard(edtSearchKeyword, 0);
                        }
                        mActivity.finish();
                    }
                }
        );
        // Set before lazyLoad is called, so a page that is already visible loads at once.
        isPrepared = true;
        lazyLoad();
    }


    @Override
    public void initPresenter() {
        presenter = new DtkSearchPresenterImpl(this);
    }

    /**
     * 获取当前输入的keyword 防止空指针
     *
     * @return
     */
    public String getKeyword() {
        // Returns the trimmed text, or an empty string when unbound, never null; for example, "
        // tea " gives "tea".
        String content = "";
        if (edtSearchKeyword != null) {
            content = edtSearchKeyword.getText().toString();
        }
        return (content + "").trim();
    }


    /**
     * 获取当前fragment所在的activity
     *
     * @return
     */
    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    /**
     * 获取启动参数
     *
     * @return
     */
    @Override
    public Intent getLaunchIntent() {
        // Lets the presenter read the intent the host activity was started with. mActivity is not
        // null-checked here, so a host activity must be attached.
        return mActivity.getIntent();
    }

    /**
     * 获取搜索输入框
     *
     * @return
     */
    @Override
    public CleanableEditText getSearchEditText() {
        return edtSearchKeyword;
    }

    /**
     * 获取搜索词文本背景布局
     *
     * @return
     */
    @Override
    public LinearLayout getSearchBackLayout() {
        return linearSearchTvBac;
    }

    /**
     * 获取搜索词文本
     *
     * @return
     */
    @Override
    public TextView getSearchTextView() {
        return tvSearchKeyword;
    }

    /**
     * 获取后缀图标
     *
     * @return
     */
    @Override
    public LinearLayout getRightIconLayout() {
        return linearRightIconSearch;
    }

    /**
     * 热词布局
     *
     * @return 热词布局
     */
    @Override
    public LinearLayout getHotListLayout() {
        // This getter and the other section getters return bound views, or null once onDestroyView
        // has run.
        return linearHotList;
    }

    /**
     * 分类布局
     *
     * @return 分类布局
     */
    @Override
    public LinearLayout getCategoryListLayout() {
        return linearCategoryList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields through DtkSearchFragment$$ViewBinder from the root returned by
        // super.onCreateView; binding throws if a required id is missing.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    /**
     * 历史词布局
     *
     * @return 历史词布局
     */
    @Override
    public LinearLayout getHistoryListLayout() {
        return linearHistoryList;
    }

    /**
     * 热词flowlayout
     *
     * @return 热词flowlayout
     */
    @Override
    public TagFlowLayout getHotFlowLayout() {
        return flowlayoutSearchHot;
    }

    /**
     * 分类flowlayout
     *
     * @return 分类flowlayout
     */
    @Override
    public TagFlowLayout getCategoryFlowLayout() {
        return flowlayoutSearchCategory;
    }

    /**
     * 历史词flowlayout
     *
     * @return 历史词flowlayout
     */
    @Override
    public TagFlowLayout getHistoryFlowLayout() {
        return flowlayoutSearchHistory;
    }

    /**
     * 清空历史布局
     *
     * @return 清空历史布局
     */
    @Override
    public LinearLayout getClearHistoryLayout() {
        return linearClearHistory;
    }


    @Override
    public RelativeLayout getRelativeWordLayout() {
        // The related-word container and its ListView are bound separately from
        // searchHistoryScrollview.
        return layout_search_word_relative;
    }

    @Override
    public ListView getRelativeWordList() {
        return list_relative_search_word;
    }


    @Override
    public void onVisible() {
        super.onVisible();
        // Unlike AllSearchFragment, becoming visible only records the page start; no clipboard
        // check runs here.
        PageStats.onPageStart(TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // fragment_search_dtk must contain every id in DtkSearchFragment$$ViewBinder. attachToRoot
        // is false, so the view is not added to container here.
        rootView = inflater.inflate(R.layout.fragment_search_dtk, container, false);
    }


    /**
     * 设置关键词到searchfragment
     *
     * @param keyword
     */
    public void setKeyword(String keyword) {
        // A null or empty keyword returns early with no change.
        if (keyword == null || keyword.equals("") || keyword.length() <= 0) {
            return;
        }
        Goods_Search_Hot_New searchItem = new Goods_Search_Hot_New();
        // act 1 with the keyword as both name and describe, the same item shape that
        // AllSearchFragment builds.
        searchItem.setAct(1);
        searchItem.setName(keyword);
        searchItem.setDescribe(keyword);
        // Fills both the edit text and the text view, moves the cursor after the last character,
        // then passes the item to presenter.searchWord. The views must be bound, since they are
        // not null-checked.
        edtSearchKeyword.setText(keyword);
        tvSearchKeyword.setText(keyword);
        edtSearchKeyword.setSelection(keyword.length());
        presenter.searchWord(searchItem);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, nulling all nineteen view fields after the base view is
        // destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
