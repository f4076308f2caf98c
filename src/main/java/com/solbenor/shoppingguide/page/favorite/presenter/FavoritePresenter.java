package com.solbenor.shoppingguide.page.favorite.presenter;

public interface FavoritePresenter {
    /**
     * Sets up the list, the click handlers and the sign-in listener.
     */
    void init();

    /**
     * 70002 is the first load, 70001 a reload.
     */
    void loadData(int type);
}
