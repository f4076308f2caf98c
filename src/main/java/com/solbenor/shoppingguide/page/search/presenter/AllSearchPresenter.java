package com.solbenor.shoppingguide.page.search.presenter;

import com.solbenor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.solbenor.shoppingguide.page.search.AllSearchView;

public class AllSearchPresenter implements SearchPresenter {
    private final AllSearchView view;

    public AllSearchPresenter(AllSearchView view) {
        this.view = view;
    }

    @Override
    public void initSearch() {
    }

    @Override
    public void search(Goods_Search_Hot_New searchItem) {
    }

    @Override
    public void searchKeyword(Goods_Search_Hot_New searchItem) {
    }
}
