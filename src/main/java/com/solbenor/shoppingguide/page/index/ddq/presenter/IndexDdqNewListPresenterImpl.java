package com.solbenor.shoppingguide.page.index.ddq.presenter;

import com.solbenor.shoppingguide.page.index.ddq.IndexDdqNewListView;

public class IndexDdqNewListPresenterImpl implements IndexDdqNewListPresenter {
    private final IndexDdqNewListView view;

    public IndexDdqNewListPresenterImpl(IndexDdqNewListView view) {
        this.view = view;
    }

    @Override
    public void initData() {
    }

    @Override
    public void requestData(int type) {
    }

    @Override
    public void setCurrentPosition(int position) {
    }
}
