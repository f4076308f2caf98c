/*
 * Lets the nine-yuan tab load its pages by type and refresh them.
 */
package com.solbenor.shoppingguide.page.index.nine.presenter;

public interface IndexNinePresenter {
    void loadPage(int type);

    void refresh();
}
