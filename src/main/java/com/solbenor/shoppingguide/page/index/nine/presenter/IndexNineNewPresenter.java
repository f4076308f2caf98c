package com.solbenor.shoppingguide.page.index.nine.presenter;

import com.solbenor.shoppingguide.page.index.nine.IndexNineView;

public class IndexNineNewPresenter implements IndexNinePresenter {
    private final IndexNineView view;

    public IndexNineNewPresenter(IndexNineView view) {
        this.view = view;
    }

    @Override
    public void loadPage(int type) {
    }

    @Override
    public void refresh() {
    }
}
