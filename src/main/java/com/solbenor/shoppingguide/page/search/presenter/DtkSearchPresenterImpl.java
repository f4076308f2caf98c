package com.solbenor.shoppingguide.page.search.presenter;

import com.solbenor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.solbenor.shoppingguide.page.search.DtkSearchView;

public class DtkSearchPresenterImpl implements DtkSearchPresenter {
    private final DtkSearchView view;

    public DtkSearchPresenterImpl(DtkSearchView view) {
        this.view = view;
    }

    @Override
    public void initSearchPage() {
    }

    @Override
    public void loadSearchWords() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void searchWord(Goods_Search_Hot_New searchItem) {
    }
}
