package com.solbenor.shoppingguide.page.index.ddq.presenter;

/**
 * Presenter of the rush-buy tab's pager of rounds.
 */
public interface IndexDdqPresenter {
    /**
     * Loads the rounds and builds a page for each.
     */
    void loadData();
}
