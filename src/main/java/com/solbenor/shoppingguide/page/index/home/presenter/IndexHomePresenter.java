package com.solbenor.shoppingguide.page.index.home.presenter;

import com.solbenor.shoppingguide.model.db.Today_Classify;
import com.solbenor.shoppingguide.page.index.home.IndexHomeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the home tab: categories and their pages, search hint, float ad and float button.
 */
public class IndexHomePresenter {
    /**
     * The categories in page order; empty until they are loaded, never null.
     */
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();
    private final IndexHomeView view;

    public IndexHomePresenter(IndexHomeView view) {
        this.view = view;
    }

    public void initTabs() {
    }

    public void refreshFloatButton() {
    }

    public void initSearchKeyword() {
    }

    public void initFloatAd() {
    }

    public void setupClassifyGrid() {
    }

    public void toSearch() {
    }
}
