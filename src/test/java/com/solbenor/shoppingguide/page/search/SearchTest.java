/*
 * Checks the search screens against the local server: hot words and category tags on
 * SearchActivity, suggestions while typing, search history kept across activities, and the
 * clipboard dialog on SearchResultActivity. Each started search is followed either through
 * next(...), which gives the activity the search opened, or through the shadow's next started
 * intent, whose keyword extra is compared.
 */
package com.solbenor.shoppingguide.page.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.dataoke.shoppingguide.app1169228.R;
import com.solbenor.shoppingguide.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class SearchTest extends AppTestCase {
    /**
     * Goods 1 and 2 both contain 耳机, while goods 3 is T恤. Only goods 1 has cid 1 (数码), which the
     * category search relies on, and the 精选 category (cid 0) must not appear as a tag.
     */
    private static final String DATA = "{'categories':[{'cid':0,'name':'精选'},{'cid':1,'name':'数码'}],"
            + "'goods':[{'id':'1','title':'蓝牙耳机','cid':1},{'id':'2','title':'耳机套','cid':2},"
            + "{'id':'3','title':'T恤','cid':2}],'search_hot':['耳机','T恤']}";

    private static String results(Activity activity) {
        // Titles in the result screen's list, the view with id swipe_target.
        return titles(activity.findViewById(R.id.swipe_target));
    }

    @Test
    public void tagsSearchHotWordsAndCategories() throws Exception {
        startServer(DATA);
        SearchActivity search = start(SearchActivity.class, new Intent());
        ViewGroup hot = search.findViewById(R.id.flowlayout_search_hot);
        ViewGroup category = search.findViewById(R.id.flowlayout_search_category);
        waitFor(() -> texts(hot).equals("耳机|T恤|") && texts(category).equals("数码|"));
        // With no searches made yet, the history block stays hidden.
        assertFalse(shown(search.findViewById(R.id.linear_history_list)));
        click(hot.getChildAt(0));
        Activity result = next(search);
        // The hot word 耳机 matches two titles, 蓝牙耳机 and 耳机套.
        waitFor(() -> results(result).equals("蓝牙耳机|耳机套|"));
        assertEquals("耳机|", texts(result.findViewById(R.id.tv_search_keyword)));
        click(category.getChildAt(0));
        Activity byCategory = next(search);
        // The 数码 tag (cid 1) must give only goods 1.
        waitFor(() -> results(byCategory).equals("蓝牙耳机|"));
    }

    @Test
    public void typingShowsSuggestionsThatSearch() throws Exception {
        startServer(DATA);
        SearchActivity search = start(SearchActivity.class, new Intent().putExtra(SearchActivity.EXTRA_KEYWORD, "T"));
        EditText edit = search.findViewById(R.id.edt_search_keyword);
        // EXTRA_KEYWORD fills the edit box when the screen opens.
        assertEquals("T", edit.getText().toString());
        ListView list = search.findViewById(R.id.list_relative_search_word);
        edit.setText("耳机");
        // Typing 耳机 must show two suggestions, with 蓝牙耳机 first. Picking it searches for that full
        // title, so only one result comes back.
        waitFor(() -> shown(list) && list.getCount() == 2);
        assertEquals("蓝牙耳机", list.getItemAtPosition(0));
        list.performItemClick(null, 0, 0);
        Activity result = next(search);
        waitFor(() -> results(result).equals("蓝牙耳机|"));
        // Emptying the text must hide the suggestions and remove the right-hand compound drawable,
        // which is index 2.
        edit.setText("");
        assertFalse(shown(list));
        assertNull(edit.getCompoundDrawables()[2]);
    }

    @Test
    public void historyNewestFirstWithoutRepeatsUntilCleared() throws Exception {
        startServer(DATA);
        // Built through a controller so this same activity can be paused and resumed later.
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class, new Intent()).setup();
        SearchActivity search = controller.get();
        EditText edit = search.findViewById(R.id.edt_search_keyword);
        View icon = search.findViewById(R.id.linear_right_icon_search);
        for (String word : new String[]{"a", "b", "a"}) {
            // Each word gets a leading space. a is sent with the icon and b with the keyboard's
            // search action, and each start must carry the trimmed word.
            edit.setText(" " + word);
            if (word.equals("b")) {
                edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            } else {
                click(icon);
            }
            assertEquals(word, shadowOf(search).getNextStartedActivity().getStringExtra(SearchActivity.EXTRA_KEYWORD));
        }
        // Whitespace alone must not start anything.
        edit.setText("  ");
        click(icon);
        assertNull(shadowOf(search).getNextStartedActivity());
        controller.pause().resume();
        // The history is newest first with no repeats: a was searched last, so the row reads a|b|
        // and not a|b|a|.
        assertEquals("a|b|", texts(search.findViewById(R.id.flowlayout_search_history)));
        // A new activity must show the same history, so it outlives the activity. Clearing it
        // hides the block there and in one opened afterwards.
        SearchActivity again = start(SearchActivity.class, new Intent());
        assertEquals("a|b|", texts(again.findViewById(R.id.flowlayout_search_history)));
        click(again.findViewById(R.id.linear_clear_history));
        assertFalse(shown(again.findViewById(R.id.linear_history_list)));
        assertFalse(shown(start(SearchActivity.class, new Intent()).findViewById(R.id.linear_history_list)));
    }

    @Test
    public void clipboardTextBringsDialogThatSearchesIt() throws Exception {
        startServer(DATA);
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", "耳机"));
        Activity result = start(SearchResultActivity.class, new Intent().putExtra(SearchActivity.EXTRA_KEYWORD, "T恤"));
        waitFor(() -> results(result).equals("T恤|"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The positive button, labelled 确定, must switch the search to the clipboard text, giving
        // both 耳机 goods and the new keyword in the bar.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> results(result).equals("蓝牙耳机|耳机套|"));
        assertEquals("耳机|", texts(result.findViewById(R.id.tv_search_keyword)));
    }
}
