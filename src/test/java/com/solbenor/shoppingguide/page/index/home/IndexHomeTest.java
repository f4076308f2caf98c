/*
 * Drives IndexActivity's home page against the local test server fed the JSON in DATA, and checks
 * what the user sees: the category tabs, the category pop-up grid, the search bar hint, landing on
 * a pushed category, the error block with reload, and the float ad and back-to-top button. Each
 * test starts the server before the activity. Most tests open the activity through home(), which
 * waits for the three tabs. The checks then read IndexHomeFragment's class-level viewPager and
 * float button, so they act on the fragment of the activity started last.
 */
package com.solbenor.shoppingguide.page.index.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import com.dataoke.shoppingguide.app1169228.R;
import com.solbenor.shoppingguide.AppTestCase;
import com.solbenor.shoppingguide.page.index.aindex.IndexActivity;
import com.solbenor.shoppingguide.page.search.SearchActivity;

import org.junit.Test;

import java.time.Duration;

public class IndexHomeTest extends AppTestCase {
    /**
     * Single-quoted JSON with three categories (cid 0 to 2), one goods item each for cid 1 and cid
     * 2, two home hints, and goods 2 as the only picked item.
     */
    static final String DATA = "{'categories':[{'cid':0,'name':'精选'},{'cid':1,'name':'女装'},{'cid':2,'name':'美食'}],"
            + "'goods':[{'id':'1','title':'裙子','cid':1},{'id':'2','title':'饼干','cid':2}],"
            + "'home_hints':['手机','饼干'],'home_pick':['2']}";

    /**
     * Starts the activity with the given intent (null for none) and returns only once the tab row
     * reads all three DATA categories in order, so each test begins on a loaded home page.
     */
    private IndexActivity home(Intent intent) {
        IndexActivity activity = start(IndexActivity.class, intent);
        waitFor(() -> texts(activity.findViewById(R.id.custom_smart_text_tab)).equals("精选|女装|美食|"));
        return activity;
    }

    /**
     * Runs the main looper one second ahead, so that posted and delayed UI work, such as the pop
     * closing, is done before the next assertion.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void tabsAndCategoryPop() throws Exception {
        startServer(DATA);
        IndexActivity activity = home(null);
        // Page 0 shows 饼干 because home_pick names goods 2, so this waits for the first page's
        // goods to load.
        waitFor(() -> texts(IndexHomeFragment.viewPager).contains("饼干|"));
        click(activity.findViewById(R.id.linear_today_deploy));
        GridView grid = (GridView) activity.findViewById(R.id.grid_today_deploy_pop);
        assertTrue(shown(grid));
        // The grid lists the categories in DATA order, so position 2 is 美食 (cid 2).
        assertEquals("美食", grid.getAdapter().getItem(2));
        grid.performItemClick(null, 2, 2);
        settle();
        assertEquals(2, IndexHomeFragment.viewPager.getCurrentItem());
        assertFalse(shown(grid));
        // Page 2 holds only 饼干, the single goods item with cid 2, hence the count 共1件.
        waitFor(() -> texts(IndexHomeFragment.viewPager).contains("美食|共1件|"));
        // back closes an open pop, and is left to the activity when it is closed
        click(activity.findViewById(R.id.linear_today_deploy));
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        settle();
        assertFalse(shown(grid));
        // A null event is enough here, because the pop is already closed and nothing should be
        // consumed.
        assertFalse(IndexHomeFragment.handleBackKey(KeyEvent.KEYCODE_BACK, null));
    }

    @Test
    public void searchBarOpensSearchWithHint() throws Exception {
        startServer(DATA);
        IndexActivity activity = home(null);
        // The bar shows 饼干 from home_hints, and tapping it must hand that same word to
        // SearchActivity as its keyword.
        waitFor(() -> texts(activity.findViewById(R.id.tv_search_keyword)).equals("饼干|"));
        click(activity.findViewById(R.id.linear_title_search_bac));
        Activity search = next(activity);
        assertTrue(search instanceof SearchActivity);
        assertEquals("饼干", search.getIntent().getStringExtra(SearchActivity.EXTRA_KEYWORD));
    }

    @Test
    public void pushLandsOnItsCategory() throws Exception {
        startServer(DATA);
        // The home page is loaded once, then a second activity with EXTRA_PUSH_CID "2" must land
        // on page 2, because cid 2 is the third tab. After that, isFromPush must be false.
        home(null);
        IndexActivity activity = home(new Intent().putExtra(IndexActivity.EXTRA_PUSH_CID, "2"));
        waitFor(() -> IndexHomeFragment.viewPager.getCurrentItem() == 2);
        assertFalse(IndexActivity.isFromPush);
    }

    @Test
    public void serverDownShowsErrorAndReloadRecovers() throws Exception {
        startServer(DATA);
        // Keeps the port from the server URL: the greedy pattern strips everything through the
        // last colon, so a URL ending in :8123 gives 8123. The restarted server then answers where
        // the app already points.
        int port = Integer.parseInt(server.url().replaceAll(".*:", ""));
        stopServer();
        IndexActivity activity = start(IndexActivity.class, null);
        waitFor(() -> shown(activity.findViewById(R.id.linear_error_reload)));
        // ApiServer.start is given real JSON, so the single quotes of DATA are swapped for double
        // quotes first.
        server = apiserver.ApiServer.start(DATA.replace('\'', '"'), port);
        click(activity.findViewById(R.id.btn_error_reload));
        waitFor(() -> texts(activity.findViewById(R.id.custom_smart_text_tab)).equals("精选|女装|美食|"));
        assertFalse(shown(activity.findViewById(R.id.linear_error_reload)));
    }

    @Test
    public void floatAdAndFloatButton() throws Exception {
        // Builds twelve goods, g0 to g11, all in cid 1.
        StringBuilder goods = new StringBuilder("{'id':'0','title':'g0','cid':1}");
        for (int i = 1; i < 12; i++) {
            goods.append(",{'id':'").append(i).append("','title':'g").append(i).append("','cid':1}");
        }
        // The pattern }$ replaces only the final brace of DATA, appending a second goods key and
        // two float ads: one for goods 1 with an empty image, and one for goods 3 with an image.
        startServer(DATA.replaceFirst("}$", ",'goods':[" + goods
                + "],'home_float_ads':[{'image':'','goods_id':'1'},{'image':'{base}/img/a.png','goods_id':'3'}]}"));
        IndexActivity activity = home(null);
        View ad = activity.findViewById(R.id.drag_float_view_index_ad);
        // The test expects the shown ad to open goods 3, the ad that has an image, so the detail
        // title must be g3.
        waitFor(() -> shown(ad));
        click(ad);
        Activity detail = next(activity);
        waitFor(() -> texts(detail.findViewById(R.id.tv_goods_title)).equals("g3|"));
        click(activity.findViewById(R.id.linear_float_close));
        assertFalse(shown(ad));
        // past the first screen of a goods page the button shows position/total and goes back up
        IndexHomeFragment.viewPager.setCurrentItem(1);
        // Page 1 is cid 1, whose list holds the g-numbered goods, so g9 appearing means it has
        // loaded.
        waitFor(() -> texts(IndexHomeFragment.viewPager).contains("g9|"));
        View list = IndexHomeFragment.viewPager.getChildAt(1).findViewById(R.id.swipe_target);
        View button = IndexHomeFragment.getRelativeFloatBtn();
        // A huge scrollBy pushes the list to its end. The button then must read position 9 of 10.
        list.scrollBy(0, 100000);
        assertEquals("9|/|10|", texts(button));
        click(button);
        // A click must scroll back to the top and hide the button. Scrolling down again and then
        // switching to page 0 must also leave it hidden.
        assertEquals(0, list.getScrollY());
        assertFalse(shown(button));
        list.scrollBy(0, 100000);
        IndexHomeFragment.viewPager.setCurrentItem(0);
        assertFalse(shown(button));
    }
}
