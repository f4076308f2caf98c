/*
 * Declares the search page's operations: page set-up, loading word tags, refreshing, and searching
 * one item.
 */
package com.solbenor.shoppingguide.page.search.presenter;

import com.solbenor.shoppingguide.model.db.Goods_Search_Hot_New;

public interface DtkSearchPresenter {
    void initSearchPage();

    void loadSearchWords();

    void refresh();

    void searchWord(Goods_Search_Hot_New searchItem);
}
