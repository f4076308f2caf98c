package com.solbenor.shoppingguide.page.index.ddq.presenter;

public interface IndexDdqNewListPresenter {
    /**
     * Sets up the adapter, scroll and retry; call it before requestData.
     */
    void initData();

    /**
     * 70004 is the first load, 70001 a pull refresh.
     */
    void requestData(int type);

    void setCurrentPosition(int position);
}
