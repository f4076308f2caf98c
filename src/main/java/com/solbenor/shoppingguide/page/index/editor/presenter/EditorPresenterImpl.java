package com.solbenor.shoppingguide.page.index.editor.presenter;

import com.solbenor.shoppingguide.page.index.editor.IndexEditorView;

public class EditorPresenterImpl implements EditorPresenter {
    private final IndexEditorView view;

    public EditorPresenterImpl(IndexEditorView view) {
        this.view = view;
    }

    @Override
    public void setup() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void refresh() {
    }
}
