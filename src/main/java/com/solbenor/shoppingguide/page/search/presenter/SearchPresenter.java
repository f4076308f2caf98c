package com.solbenor.shoppingguide.page.search.presenter;

import com.solbenor.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * The calls a search screen makes: set-up, and searching by a given item.
 */
public interface SearchPresenter {
    void initSearch();

    void search(Goods_Search_Hot_New searchItem);

    void searchKeyword(Goods_Search_Hot_New searchItem);
}
