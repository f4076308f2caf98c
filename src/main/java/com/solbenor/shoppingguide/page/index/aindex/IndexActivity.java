package com.solbenor.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1169228.R;
import com.solbenor.shoppingguide.data.category.CategoryStore;
import com.solbenor.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.solbenor.shoppingguide.page.index.editor.IndexEditorSayFragment;
import com.solbenor.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.solbenor.shoppingguide.page.index.home.IndexHomeFragment;
import com.solbenor.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.solbenor.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.solbenor.shoppingguide.ui.fragment.base.BaseChildFragment;

/**
 * The start: five bottom tabs, each showing its fragment. A tab's fragment is created on its first
 * selection and kept; only the selected one is user-visible.
 */
public class IndexActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Extra of a push intent: the category id whose home page to show.
     */
    public static final String EXTRA_PUSH_CID = "push_cid";
    /**
     * Set true by a push and never reset in this class.
     */
    public static boolean isFromPush = false;
    private static final int[] TAB_IDS = {R.id.tv_tab_home, R.id.tv_tab_nine, R.id.tv_tab_ddq,
            R.id.tv_tab_editor, R.id.tv_tab_collect};
    /**
     * Indexed as TAB_IDS. An entry stays null until its tab is first shown and is then kept.
     */
    private final BaseChildFragment[] fragments = new BaseChildFragment[TAB_IDS.length];
    /**
     * -1 until the first showTab, so that call has no tab to hide.
     */
    private int currentTab = -1;
    private ViewGroup frameContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        frameContent = (ViewGroup) findViewById(R.id.frame_index_content);
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        // Home is shown first, so on a push launch the showTab(0) in handlePush returns at once.
        showTab(0);
        handlePush(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes getIntent return the push that arrived while this activity was running.
        setIntent(intent);
        handlePush(intent);
    }

    /**
     * A push selects the home tab; the jump to its category happens now when the home tabs are
     * loaded, else when the presenter has loaded them.
     */
    private void handlePush(Intent intent) {
        String cid = intent.getStringExtra(EXTRA_PUSH_CID);
        if (cid != null) {
            isFromPush = true;
            CategoryStore.setCurrentCid(cid);
            showTab(0);
            if (!IndexHomePresenter.todayClassifyList.isEmpty()) {
                IndexHomeFragment.jumpToTodayClassify();
            }
        }
    }

    private BaseChildFragment newTab(int index) {
        switch (index) {
            case 1:
                return IndexNineNewFragment.newInstance("9块9");
            case 2:
                return IndexDdqNewFragment.newInstance("咚咚抢");
            case 3:
                return IndexEditorSayFragment.newInstance("小编说");
            case 4:
                return IndexCollectFragment.newInstance("我的收藏");
            default:
                return IndexHomeFragment.newInstance("首页");
        }
    }

    private void showTab(int index) {
        // Reselecting the shown tab does nothing, so it is neither added twice nor hidden.
        if (index == currentTab) {
            return;
        }
        if (currentTab >= 0) {
            findViewById(TAB_IDS[currentTab]).setSelected(false);
            // A fragment is only hidden, never removed, so it keeps its view and loaded data
            // across tab switches.
            fragments[currentTab].getView().setVisibility(View.GONE);
            fragments[currentTab].setUserVisibleHint(false);
        }
        currentTab = index;
        findViewById(TAB_IDS[index]).setSelected(true);
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            // A new fragment is only added; the visibility and hint calls below are for fragments
            // that already have a view.
            getSupportFragmentManager().add(frameContent, fragments[index]);
        } else {
            fragments[index].getView().setVisibility(View.VISIBLE);
            fragments[index].setUserVisibleHint(true);
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                showTab(i);
            }
        }
    }

    /**
     * Back closes the home tab's category pop; on the nine-yuan and rush-buy tabs it returns to
     * the home tab; otherwise it does what it always does.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (currentTab == 0) {
            // On home only the back key reaches the fragment, and the fragment's answer alone
            // decides whether it is handled.
            handled = keyCode == KeyEvent.KEYCODE_BACK && IndexHomeFragment.handleBackKey(keyCode, event);
        } else if (currentTab == 1) {
            handled = !IndexNineNewFragment.isNotBackKey(keyCode, event);
        } else if (currentTab == 2) {
            handled = !IndexDdqNewFragment.isNotBackKey(keyCode, event);
        }
        // Only the nine-yuan and rush-buy tabs fall back to home; on home the fragment has already
        // acted.
        if (handled && currentTab != 0) {
            showTab(0);
        }
        // Keys no tab handled go to the activity's default handling.
        return handled || super.onKeyDown(keyCode, event);
    }
}
