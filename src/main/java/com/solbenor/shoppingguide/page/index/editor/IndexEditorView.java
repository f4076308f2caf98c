package com.solbenor.shoppingguide.page.index.editor;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import im.delight.android.webview.AdvancedWebView;

/**
 * Gives the presenter the fragment's host and widgets without tying it to the fragment type.
 */
public interface IndexEditorView {
    /**
     * 获取宿主Activity
     * @return 宿主Activity
     */
    Activity getHostActivity();

    /**
     * 获取 Swipe 布局
     */
    SwipeToLoadLayout getSwipeToLoadLayout();

    /**
     * 获取 WebView
     */
    AdvancedWebView getWebView();

    /**
     * 获取进度条
     */
    ProgressBar getProgressBar();

    /**
     * 获取页面加载异常提示重载按钮
     * @return 按钮
     */
    Button getReloadButton();

    /**
     * 获取异常提示布局
     * @return 异常提示布局
     */
    LinearLayout getErrorLayout();
}
