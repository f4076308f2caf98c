/*
 * Runs the search page for a DtkSearchView: it wires the field, the suggestion list and the tag
 * blocks, and sends every search through searchWord. Typing asks the server for suggestions. The
 * keyboard's search key, the right icon, a suggestion row and a tag click all build an item with
 * keywordItem and call searchWord. searchWord moves the keyword to the front of the history and
 * opens SearchResultActivity. The history is a JSON list of strings in the host activity's
 * "search" preferences. history and saveHistory read and write that list, refresh redraws it as
 * tags, and the clear button empties it.
 */
package com.solbenor.shoppingguide.page.search.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1169228.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solbenor.shoppingguide.data.api.ApiClient;
import com.solbenor.shoppingguide.data.api.ApiResponse;
import com.solbenor.shoppingguide.data.cache.SearchKeywordCache;
import com.solbenor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.solbenor.shoppingguide.page.search.DtkSearchView;
import com.solbenor.shoppingguide.page.search.SearchActivity;
import com.solbenor.shoppingguide.page.search.SearchResultActivity;
import com.solbenor.shoppingguide.ui.widget.CleanableEditText;
import com.solbenor.shoppingguide.util.helper.KeyboardUtil;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The search page: hot words, categories and the history (kept on the device, newest first) as
 * tags; suggestions while typing. Each search opens the results.
 */
public class DtkSearchPresenterImpl implements DtkSearchPresenter {
    private static final String PREFS = "search";
    private static final String KEY_HISTORY = "history";
    /**
     * Gson type for a list of strings, used both to parse the API word lists and to read and write
     * the stored history.
     */
    private static final Type WORDS = new TypeToken<List<String>>() {
    }.getType();
    private final DtkSearchView view;

    public DtkSearchPresenterImpl(DtkSearchView view) {
        this.view = view;
    }

    /**
     * A keyword to search, as the search fragments build one.
     */
    static Goods_Search_Hot_New keywordItem(String keyword) {
        Goods_Search_Hot_New searchItem = new Goods_Search_Hot_New();
        searchItem.setAct(1);
        // Name and describe both hold the keyword, but searchWord reads only the name.
        searchItem.setName(keyword);
        searchItem.setDescribe(keyword);
        return searchItem;
    }

    @Override
    public void initSearchPage() {
        CleanableEditText edit = view.getSearchEditText();
        // The keyword passed in the launch intent prefills the field, with the cursor at its end.
        String keyword = view.getLaunchIntent().getStringExtra(SearchActivity.EXTRA_KEYWORD);
        if (keyword != null) {
            edit.setText(keyword);
            edit.setSelection(keyword.length());
        }
        // The watcher is added after the prefill, so the prefilled keyword does not send a
        // suggestion request.
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reloads suggestions for the trimmed text, so whitespace-only text
                // counts as empty and only hides the list.
                loadRelativeWords(s.toString().trim());
            }
        });
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false leaves every other editor
                // action to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchTyped();
                    return true;
                }
                return false;
            }
        });
        view.getRightIconLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchTyped();
            }
        });
        view.getRelativeWordList().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The rows are the strings the ArrayAdapter in loadRelativeWords was given, so the
                // row text is searched as a keyword.
                searchWord(keywordItem((String) parent.getItemAtPosition(position)));
            }
        });
    }

    private void searchTyped() {
        String keyword = view.getSearchEditText().getText().toString().trim();
        // Empty or whitespace-only text starts no search.
        if (!keyword.isEmpty()) {
            searchWord(keywordItem(keyword));
        }
    }

    /**
     * The suggestions for the typed text over the tags; none while the text is empty.
     */
    private void loadRelativeWords(final String text) {
        // Hidden first, so old suggestions disappear at once and stay hidden if the text is empty,
        // the request fails or nothing comes back.
        view.getRelativeWordLayout().setVisibility(View.GONE);
        if (text.isEmpty()) {
            return;
        }
        // One request goes out per edit and none is cancelled, so answers can come back out of
        // order. For example, if "ab" is typed and then "abc", the answer for "ab" no longer
        // matches the field and the check below drops it.
        ApiClient.get("/api/search/suggest?keyword=" + ApiClient.encode(text), WORDS, new ApiClient.Callback<List<String>>() {
            @Override
            public void onSuccess(ApiResponse<List<String>> response) {
                CleanableEditText edit = view.getSearchEditText();
                // dropped once the page is gone or the text has changed
                if (edit == null || !text.equals(edit.getText().toString().trim()) || response.getData().isEmpty()) {
                    return;
                }
                view.getRelativeWordList().setAdapter(new ArrayAdapter<String>(view.getHostActivity(),
                        android.R.layout.simple_list_item_1, response.getData()));
                view.getRelativeWordLayout().setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    @Override
    public void loadSearchWords() {
        // Hot words and categories are two separate requests; each block is shown or hidden by its
        // own result.
        loadTags("/api/search/hot", view.getHotListLayout(), view.getHotFlowLayout());
        loadTags("/api/search/category", view.getCategoryListLayout(), view.getCategoryFlowLayout());
        view.getClearHistoryLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list is written and then redrawn, so the history block hides itself.
                saveHistory(new ArrayList<String>());
                refresh();
            }
        });
        // The history comes from the preferences, so it shows without waiting for either request.
        refresh();
    }

    private void loadTags(String path, final LinearLayout layout, final TagFlowLayout flowLayout) {
        ApiClient.get(path, WORDS, new ApiClient.Callback<List<String>>() {
            @Override
            public void onSuccess(ApiResponse<List<String>> response) {
                showTags(layout, flowLayout, response.getData());
            }

            @Override
            public void onFailure(String message) {
                // A failure draws an empty list, which hides the block rather than leaving old
                // tags.
                showTags(layout, flowLayout, new ArrayList<String>());
            }
        });
    }

    /**
     * The words as tags, a click searches one; the block is hidden while there are none.
     */
    private void showTags(LinearLayout layout, TagFlowLayout flowLayout, final List<String> words) {
        layout.setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
        flowLayout.setAdapter(new TagAdapter<String>(words) {
            @Override
            public View getView(TagFlowLayout parent, int position, String word) {
                TextView tag = (TextView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_search_tag, parent, false);
                tag.setText(word);
                return tag;
            }
        });
        // The listener indexes the same list the adapter draws, so a tag's position maps to its
        // word.
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View v, int position, TagFlowLayout parent) {
                searchWord(keywordItem(words.get(position)));
                return true;
            }
        });
    }

    @Override
    public void refresh() {
        // The history is read again from the preferences on each call, so it shows the latest
        // saved list.
        showTags(view.getHistoryListLayout(), view.getHistoryFlowLayout(), history());
    }

    @Override
    public void searchWord(Goods_Search_Hot_New searchItem) {
        String keyword = searchItem.getName();
        // The keyword moves to the front: with history [a, b, c], searching b removes it and
        // inserts it at 0, giving [b, a, c]. A new keyword is just put first. Because of this step
        // a keyword is never stored twice.
        List<String> history = history();
        history.remove(keyword);
        history.add(0, keyword);
        saveHistory(history);
        // The keyword is put in SearchKeywordCache before the results page opens.
        SearchKeywordCache.setCurrentKeyword(keyword);
        KeyboardUtil.hideKeyboard(view.getSearchEditText(), 0);
        Activity activity = view.getHostActivity();
        // The results page gets the keyword under the same extra key that SearchActivity reads.
        activity.startActivity(new Intent(activity, SearchResultActivity.class)
                .putExtra(SearchActivity.EXTRA_KEYWORD, keyword));
    }

    private List<String> history() {
        String json = prefs().getString(KEY_HISTORY, null);
        // A missing key gives a new empty list; otherwise Gson builds a new list, so callers may
        // change it before saving.
        return json == null ? new ArrayList<String>() : new Gson().<List<String>>fromJson(json, WORDS);
    }

    private void saveHistory(List<String> history) {
        // apply writes to disk in the background, but the preferences in memory change at once, so
        // the history() call in refresh right after sees the new list.
        prefs().edit().putString(KEY_HISTORY, new Gson().toJson(history)).apply();
    }

    private SharedPreferences prefs() {
        // The preferences belong to the host activity's app, private mode, under the file name
        // PREFS.
        return view.getHostActivity().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
