/*
 * Drives the search results bar. On init it wires the bar and searches at once for the keyword the
 * activity was started with. Each search records the keyword in SearchKeywordCache, shows it in
 * both the text and the field, leaves editing mode, hides the keyboard and asks the host to show
 * the goods. The host activity must therefore be a SearchResultActivity.
 */
package com.solbenor.shoppingguide.page.search.presenter;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.solbenor.shoppingguide.data.cache.SearchKeywordCache;
import com.solbenor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.solbenor.shoppingguide.page.search.AllSearchView;
import com.solbenor.shoppingguide.page.search.SearchActivity;
import com.solbenor.shoppingguide.page.search.SearchResultActivity;
import com.solbenor.shoppingguide.ui.widget.CleanableEditText;
import com.solbenor.shoppingguide.util.helper.KeyboardUtil;

/**
 * The search results bar: shows the keyword; a click on it opens the field for a new one.
 */
public class AllSearchPresenter implements SearchPresenter {
    private final AllSearchView view;

    public AllSearchPresenter(AllSearchView view) {
        this.view = view;
    }

    @Override
    public void initSearch() {
        // A click on the keyword text swaps it for the field, so a new keyword can be typed.
        view.getSearchBackLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEditing(true);
            }
        });
        // The right icon and the keyboard's search key both go through searchTyped.
        view.getRightIconLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchTyped();
            }
        });
        view.getSearchEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the search action is consumed; any other action returns false and keeps its
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchTyped();
                    return true;
                }
                return false;
            }
        });
        // The first search uses the keyword carried by the activity's extra, so results appear
        // without any typing.
        String keyword = view.getHostActivity().getIntent().getStringExtra(SearchActivity.EXTRA_KEYWORD);
        searchKeyword(DtkSearchPresenterImpl.keywordItem(keyword));
    }

    private void searchTyped() {
        String keyword = view.getSearchEditText().getText().toString().trim();
        // A blank entry does nothing: the field stays open and no search runs.
        if (!keyword.isEmpty()) {
            search(DtkSearchPresenterImpl.keywordItem(keyword));
        }
    }

    /**
     * The field in place of the keyword text while a new keyword is typed.
     */
    private void setEditing(boolean editing) {
        // The keyword layout and the field's parent are toggled opposite each other; focus is
        // requested only when the field opens.
        view.getSearchBackLayout().setVisibility(editing ? View.GONE : View.VISIBLE);
        ((View) view.getSearchEditText().getParent()).setVisibility(editing ? View.VISIBLE : View.GONE);
        if (editing) {
            view.getSearchEditText().requestFocus();
        }
    }

    @Override
    public void search(Goods_Search_Hot_New searchItem) {
        // Every search, including the first, records the keyword, shows it, closes the field with
        // the cursor at the end, hides the keyboard, then hands the keyword to the host.
        String keyword = searchItem.getName();
        CleanableEditText edit = view.getSearchEditText();
        SearchKeywordCache.setCurrentKeyword(keyword);
        view.getSearchTextView().setText(keyword);
        edit.setText(keyword);
        edit.setSelection(keyword.length());
        setEditing(false);
        KeyboardUtil.hideKeyboard(edit, 0);
        ((SearchResultActivity) view.getHostActivity()).showResult(keyword);
    }

    @Override
    public void searchKeyword(Goods_Search_Hot_New searchItem) {
        // Both entry points share the one handling in search.
        search(searchItem);
    }
}
