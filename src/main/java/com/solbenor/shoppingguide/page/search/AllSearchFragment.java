/*
 * Shows the search-result page without suggestion words: the fragment owns the search bar views
 * and hands them to an AllSearchPresenter through the AllSearchView getters, while the presenter
 * runs the search itself. initPresenter creates the presenter, initView wires the back button and
 * marks the page prepared, and lazyLoad starts initSearch once the page is both prepared and
 * visible. When the page becomes visible, and on each resume while it stays visible, the clipboard
 * text is compared with the cached current keyword, and a differing text is offered as a new
 * search in a dialog. setKeyword lets the host push a keyword in directly.
 */
package com.solbenor.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1169228.R;
import com.solbenor.shoppingguide.data.cache.SearchKeywordCache;
import com.solbenor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.solbenor.shoppingguide.page.search.presenter.AllSearchPresenter;
import com.solbenor.shoppingguide.page.search.presenter.SearchPresenter;
import com.solbenor.shoppingguide.ui.fragment.base.BaseFragment;
import com.solbenor.shoppingguide.ui.widget.CleanableEditText;
import com.solbenor.shoppingguide.ui.widget.dialog.DialogFactory;
import com.solbenor.shoppingguide.util.helper.ClipboardUtil;
import com.solbenor.shoppingguide.util.helper.KeyboardUtil;
import com.xckj.stat.sdk.page.PageStats;

/**
 * 搜索结果
 * 不带智能提示词
 */
public class AllSearchFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnLoadMoreListener
        , OnItemClickListener, AllSearchView {
    /**
     * The class's simple name, passed to PageStats.onPageStart as the page name.
     */
    private static String TAG = AllSearchFragment.class.getSimpleName();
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
    @Bind(R.id.linear_right_icon_search_all)
    LinearLayout linearRightIconSearchAll;
    /**
     * Set in initPresenter. lazyLoad and setKeyword call it without a null check, so initPresenter
     * must run first; the dialog's positive button checks it for null.
     */
    private SearchPresenter presenter;

    //页面显示过后，恢复时才检查剪贴板
    private boolean loaded = false;


    /**
     * 剪贴板校验
     */
    private void checkClipboardKeyword() {
        String keyword = SearchKeywordCache.getCurrentKeyword();//获取当前搜索词
        String content = ClipboardUtil.getClipboardText();//获取剪贴板粘贴内容
        // Example: cached keyword "shoes" and clipboard "hat" differ, so the dialog is offered and
        // "hat" becomes the cached keyword; on the next resume the two match and no dialog is
        // shown. A null or empty clipboard never opens the dialog.
        if (!keyword.equals(content)) {
            if (content != null && !content.equals("")) {
                showKeywordDialog(content);
                // The cache is updated as soon as the dialog is shown, before the user answers, so
                // declining still stops the same clipboard text from being offered again.
                SearchKeywordCache.setCurrentKeyword(content);
            }
        }
    }


    /**
     * 创建实例
     */
    public static AllSearchFragment newInstance(String tag) {
        // Fragment arguments are kept when the system recreates the fragment, so the tag is stored
        // in the bundle under "category_tag".
        Bundle bundle = new Bundle();
        bundle.putString("category_tag", tag);
        AllSearchFragment fragment = new AllSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 弹出搜索词对话框
     *
     * @param keyword
     */
    private void showKeywordDialog(String keyword) {
        // Without a host activity there is no context for the color resource or the dialog, so
        // nothing is shown.
        if (mActivity != null) {
            String str = "" + keyword + "";
            SpannableString spannableString = new SpannableString(str);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mActivity.getResources().getColor(R.color.color_goods_detail_name_lab));
            // The color span covers exactly the keyword's characters, found with indexOf inside
            // str. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncolored.
            spannableString.setSpan(foregroundColorSpan, str.indexOf(keyword), str.indexOf(keyword) + keyword.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            DialogFactory.DialogBuilder dialogBuilder = new DialogFactory.DialogBuilder(mActivity);
            dialogBuilder.setMessage(spannableString);
            dialogBuilder.setPositiveButton(
                    "",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            // Builds the same item shape as setKeyword (act 1, the keyword as both
                            // name and describe), but hands it to presenter.search rather than
                            // searchKeyword.
                            Goods_Search_Hot_New searchItem = new Goods_Search_Hot_New();
                            searchItem.setAct(1);
                            searchItem.setName(keyword);
                            searchItem.setDescribe(keyword);
                            if (presenter != null) {
                                presenter.search(searchItem);
                            }
                        }
                    }
            );
            dialogBuilder.setNegativeButton(
                    "",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }
            );
            dialogBuilder.create().show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // loaded is true only between onVisible and onInvisible, so a resume while the page is
        // hidden does not trigger the clipboard check.
        if (loaded) {
            checkClipboardKeyword();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The end event is guarded by the base class flag statPageStarted; the matching start
        // event is sent in onVisible.
        if (statPageStarted) {
            PageStats.onPageEnd();
        }
        // Resetting loaded means later resumes skip the clipboard check until onVisible runs
        // again.
        loaded = false;
    }



    @Override
    protected void lazyLoad() {
        // Both flags are needed: initView sets isPrepared once the views are wired, and the base
        // class sets isVisibleToUser. There is no once-only guard here, so initSearch runs on
        // every call that finds both flags set.
        if (isVisibleToUser && isPrepared) {
            presenter.initSearch();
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
                        // in that case.
                        if (edtSearchKeyword != null) {
                            KeyboardUtil.hideKeyboard(edtSearchKeyword, 0);
                        }
                        mActivity.finish();
                    }
                }
        );
        // isPrepared is set before lazyLoad is called, so a page that is already visible starts
        // loading at once; a hidden page waits for a later lazyLoad call.
        isPrepared = true;
        lazyLoad();
    }


    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its AllSearchView and reaches the views through
        // the getters below.
        presenter = new AllSearchPresenter(this);
    }

    /**
     * 获取当前输入的keyword 防止空指针
     *
     * @return
     */
    public String getKeyword() {
        // Returns the trimmed field text, or an empty string when the views are unbound, so
        // callers never get null; for example, "  red dress " gives "red dress".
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
        // mActivity is a base class field that showKeywordDialog treats as possibly null.
        return mActivity;
    }

    /**
     * 获取搜索输入框
     *
     * @return
     */
    @Override
    public CleanableEditText getSearchEditText() {
        // This getter and the ones after it return the bound views, or null once onDestroyView has
        // unbound them.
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

    @Override
    public TextView getSearchTextView() {
        return tvSearchKeyword;
    }

    @Override
    public LinearLayout getRightIconLayout() {
        return linearRightIconSearchAll;
    }

    //-----------------------------------------------------------------------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Binding uses the root returned by super.onCreateView, which fills the @Bind fields
        // through AllSearchFragment$$ViewBinder; binding throws if any required id is missing from
        // that layout.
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

    @Override
    public void onVisible() {
        super.onVisible();
        // Each time the page becomes visible, the clipboard is checked once; loaded is then set so
        // that later resumes recheck it.
        checkClipboardKeyword();
        loaded = true;
        PageStats.onPageStart(TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the inflated view is stored in rootView without being added to
        // container here.
        rootView = inflater.inflate(R.layout.fragment_search_all, container, false);
    }


    /**
     * 设置关键词
     *
     * @param keyword
     */
    public void setKeyword(String keyword) {
        // A null or empty keyword returns early and leaves the views and presenter untouched.
        if (keyword == null || keyword.equals("") || keyword.length() <= 0) {
            return;
        }
        Goods_Search_Hot_New searchItem = new Goods_Search_Hot_New();
        searchItem.setAct(1);
        searchItem.setName(keyword);
        searchItem.setDescribe(keyword);
        // Writes the keyword to both the edit text and the text view, then places the cursor at
        // its end, for example after the fifth character for "shoes". The views must be bound and
        // the presenter created, since neither is null-checked here.
        edtSearchKeyword.setText(keyword);
        tvSearchKeyword.setText(keyword);
        edtSearchKeyword.setSelection(keyword.length());
        presenter.searchKeyword(searchItem);
    }
//-----------------------------------------------------------------------------------------------


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife.unbind runs the binder's unbind, which nulls every view field once the base
        // view is destroyed.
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
