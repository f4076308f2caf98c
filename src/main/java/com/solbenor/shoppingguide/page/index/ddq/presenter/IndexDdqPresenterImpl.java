package com.solbenor.shoppingguide.page.index.ddq.presenter;

import com.solbenor.shoppingguide.page.index.ddq.IndexDdqNewFragmentViews;

public class IndexDdqPresenterImpl implements IndexDdqPresenter {
    private final IndexDdqNewFragmentViews view;

    public IndexDdqPresenterImpl(IndexDdqNewFragmentViews view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }
}
