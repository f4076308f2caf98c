/*
 * Shows the 小编说 page as a fragment whose layout holds a web view inside a pull-to-refresh layout,
 * plus an error panel with a reload button. The fragment builds an EditorPresenterImpl around
 * itself and exposes its views through the IndexEditorView getters, so the presenter can drive
 * loading, progress and errors. initView sets the title, hooks up refresh, then calls setup and
 * loadData on the presenter, and each pull to refresh goes to presenter.refresh. Resume and pause
 * are forwarded to the web view and start and end the page statistics.
 */
package com.solbenor.shoppingguide.page.index.editor;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1169228.R;
import com.solbenor.shoppingguide.page.index.editor.presenter.EditorPresenter;
import com.solbenor.shoppingguide.page.index.editor.presenter.EditorPresenterImpl;
import com.solbenor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.solbenor.shoppingguide.util.helper.LogUtil;
import com.xckj.stat.sdk.page.PageStats;

import im.delight.android.webview.AdvancedWebView;

public class IndexEditorSayFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, IndexEditorView {
    /**
     * 界面绑定
     */
    @Bind(R.id.index_editor_tv_title)
    TextView tvWebTitle;
    @Bind(R.id.progress_webview_editor_say)
    ProgressBar progressBarWeb;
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
    /**
     * This fragment's web view; onDestroyView() destroys and clears it.
     */
    AdvancedWebView webView;

    private EditorPresenter presenter;

    // 页面实例化
    public static IndexEditorSayFragment newInstance(String tag) {
        // The label goes into the arguments bundle under the key "tag", so it is kept when the
        // system recreates the fragment.
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexEditorSayFragment fragment = new IndexEditorSayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its view; initView uses the field, so this must
        // run first or initView fails on a null presenter.
        presenter = new EditorPresenterImpl(this);
    }

    /**
     * 可见但视图尚未准备好时不做处理
     */
    @Override
    protected void lazyLoad() {
        if (isUserVisible && !isPrepared) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The StatService start here and its end in onPause use the same page name, so changing
        // one needs the same change in the other.
        StatService.onPageStart(getActivity().getApplicationContext(), "小编说");
        PageStats.onPageStart(getClass().getSimpleName() + "_" + "小编说");
        // The web view is null before inflateContentView and after onDestroyView, hence the check.
        if (webView != null) {
            webView.onResume();
        }
    }

    /**
     * 页面暂停，统计结束
     */
    @Override
    public void onPause() {
        super.onPause();
        // Any exception from the stat calls or the web view pause is logged instead of thrown, so
        // it does not escape onPause.
        try {
            StatService.onPageEnd(getActivity(), "小编说");
            PageStats.onPageEnd();
            if (webView != null) {
                webView.onPause();
            }
        } catch (Exception e) {
            LogUtil.error("IndexPersonalFragment-->" + e.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView() {
        tvWebTitle.setText("小编说");
        // Registering this fragment routes each pull to refresh to onRefresh and from there to
        // presenter.refresh.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        presenter.setup();
        presenter.loadData();
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    /**
     * 填充View
     */
    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the inflated view is not added to the container here and is
        // kept in rootView.
        rootView = inflater.inflate(R.layout.fragment_index_editor_say, container, false);
        // Found by hand rather than by binding, so onDestroyView() clears it itself.
        webView = (AdvancedWebView) rootView.findViewById(R.id.swipe_target);
        // The flag is set before lazyLoad so that call sees the view as ready.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public AdvancedWebView getWebView() {
        return webView;
    }

    /**
     * 解绑视图
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the web view found by hand.
        ButterKnife.unbind(this);
        // Destroys the web view; nulling the field afterwards makes the getter and the resume and
        // pause checks see no web view.
        webView.destroy();
        webView = null;
    }

    /**
     * 轻拉刷新
     */
    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBarWeb;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }


}
