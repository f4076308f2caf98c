/*
 * setup must run first: it binds the web view's page events to the progress bar and the error
 * block and points the reload button at loadData. loadData opens the editor path on the API
 * client's base URL, and refresh reloads whatever page is shown.
 */
package com.solbenor.shoppingguide.page.index.editor.presenter;

import android.view.View;

import com.solbenor.shoppingguide.data.api.ApiClient;
import com.solbenor.shoppingguide.page.index.editor.IndexEditorView;
import com.solbenor.shoppingguide.util.helper.LogUtil;

import im.delight.android.webview.AdvancedWebView;

/**
 * Shows the editor page of the API server in the web view: the progress bar while it loads, the
 * error block when it fails.
 */
public class EditorPresenterImpl implements EditorPresenter {
    private final IndexEditorView view;

    public EditorPresenterImpl(IndexEditorView view) {
        this.view = view;
    }

    @Override
    public void setup() {
        view.getWebView().setListener(new AdvancedWebView.Listener() {
            @Override
            public void onPageStarted(String url) {
                view.getProgressBar().setVisibility(View.VISIBLE);
                // A new page start hides an error block left by a failed load.
                view.getErrorLayout().setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(String url) {
                view.getProgressBar().setVisibility(View.GONE);
            }

            @Override
            public void onPageError(int errorCode, String description, String failingUrl) {
                LogUtil.error("EditorPresenterImpl-->" + errorCode + " " + description);
                view.getProgressBar().setVisibility(View.GONE);
                view.getErrorLayout().setVisibility(View.VISIBLE);
            }
        });
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reload opens the editor address again rather than reloading the failed page.
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        view.getWebView().loadUrl(ApiClient.getBaseUrl() + "/editor");
    }

    @Override
    public void refresh() {
        view.getWebView().reload();
        // The swipe spinner stops at once, not when the page finishes; the progress bar shows the
        // rest of the load.
        view.getSwipeToLoadLayout().setRefreshing(false);
    }
}
