/*
 * setup wires listeners; loadData opens the page; refresh reloads it.
 */
package com.solbenor.shoppingguide.page.index.editor.presenter;

public interface EditorPresenter {
    void setup();

    void loadData();

    void refresh();
}
