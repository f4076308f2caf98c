/*
 * Covers the nine-yuan tab of IndexActivity: its top navigation entries, category tabs and goods
 * pager, pulling to reload, the error block with reload, and the float back-to-top button. Each
 * test starts the local server with data(...) and opens the tab through openTab(). Views are then
 * found inside the page that holds IndexNineNewFragment's class-level swipeToLoadLayout, while the
 * pull test also collapses the fragment's appBarLayout.
 */
package com.solbenor.shoppingguide.page.index.nine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1169228.R;
import com.solbenor.shoppingguide.AppTestCase;
import com.solbenor.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;

import apiserver.ApiServer;

public class IndexNineNewTest extends AppTestCase {
    /** Categories c1, c2; entries n2 (category 2) then n1; goods a (category 1) and b (category 2). */
    private static String data(String goodsA) {
        // goodsA is the title of goods 1, so a test can restart the server with another title (a2)
        // and tell fresh content from old.
        return "{'nine_categories':[{'nine_cid':1,'name':'c1'},{'nine_cid':2,'name':'c2'}],"
                + "'nine_navigation':[{'nine_cid':2,'name':'n2','image':'{base}/img/n2.png'},{'nine_cid':1,'name':'n1'}],"
                + "'goods':[{'id':'1','title':'" + goodsA + "','nine_cid':1},{'id':'2','title':'b','nine_cid':2}]}";
    }

    /** The nine-yuan tab's page, just selected. */
    private static View openTab() {
        Activity activity = start(IndexActivity.class, new Intent());
        activity.findViewById(R.id.tv_tab_nine).performClick();
        // The page is taken as the parent of the fragment's swipeToLoadLayout, which ties it to
        // the fragment the tab click created.
        return (View) IndexNineNewFragment.swipeToLoadLayout.getParent();
    }

    /** Goods titles of the pager's shown page. */
    private static String shownTitles(View page) {
        ViewGroup pager = (ViewGroup) page.findViewById(R.id.viewpager);
        StringBuilder all = new StringBuilder();
        // Loops over every child, because the pager can hold more than one page view at once.
        for (int i = 0; i < pager.getChildCount(); i++) {
            all.append(titles(pager.getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void entriesAndTabsFromStandInAndEntrySelectsItsPage() throws Exception {
        startServer(data("a"));
        View page = openTab();
        // The loading block must be shown right after selecting the tab, before any data arrives.
        assertTrue(shown(page.findViewById(R.id.linear_loading)));
        View navigation = page.findViewById(R.id.recycler_nine_new_top_navigation);
        // Entries keep the server's order, n2 then n1, while the tabs follow the categories c1 and
        // c2.
        waitFor(() -> texts(navigation).equals("n2|n1|"));
        assertEquals("c1|c2|", texts(page.findViewById(R.id.custom_smart_text_tab)));
        waitFor(() -> shownTitles(page).equals("a|"));
        // Entry n2 has nine_cid 2, so clicking it must switch from the c1 page (goods a) to the c2
        // page (goods b).
        click(((ViewGroup) navigation).getChildAt(0));
        waitFor(() -> shownTitles(page).equals("b|"));
    }

    @Test
    public void pullReloadsCurrentPageOnlyWithAppBarOpen() throws Exception {
        startServer(data("a"));
        View page = openTab();
        waitFor(() -> shownTitles(page).equals("a|"));
        // The same data with goods 1 renamed a2, so that only a real reload can show a2.
        startServer(data("a2"));
        View pager = page.findViewById(R.id.viewpager);
        pull(IndexNineNewFragment.swipeToLoadLayout, 10, 200);
        // With the app bar open, the pull shows the page's own loading block, and the refresh
        // spinner must already be off.
        assertTrue(shown(pager.findViewById(R.id.linear_loading)));
        assertFalse(IndexNineNewFragment.swipeToLoadLayout.isRefreshing());
        waitFor(() -> shownTitles(page).equals("a2|"));
        // The app bar is collapsed without animation, and then the same pull must not start a
        // reload.
        IndexNineNewFragment.appBarLayout.setExpanded(false, false);
        pull(IndexNineNewFragment.swipeToLoadLayout, 10, 200);
        assertFalse(shown(pager.findViewById(R.id.linear_loading)));
    }

    /** The tab opened while the server is down, showing its error block; then the server is back. */
    private View openTabWhileServerDown() throws Exception {
        startServer(data("a"));
        // Same port trick as elsewhere: everything through the last colon of the URL is removed,
        // so the restarted server uses the port the app already knows.
        int port = Integer.parseInt(server.url().replaceAll(".*:", ""));
        stopServer();
        View page = openTab();
        waitFor(() -> shown(page.findViewById(R.id.linear_error_reload)));
        assertFalse(shown(page.findViewById(R.id.linear_loading)));
        server = ApiServer.start(data("a").replace('\'', '"'), port);
        return page;
    }

    @Test
    public void pullWithNoPagesLoadsTabAgain() throws Exception {
        View page = openTabWhileServerDown();
        // No goods page has loaded yet, so a pull on the whole page must load the tab again and
        // end with the spinner off.
        pull(page, 50, 250);
        assertFalse(IndexNineNewFragment.swipeToLoadLayout.isRefreshing());
        waitFor(() -> shownTitles(page).equals("a|"));
    }

    @Test
    public void floatButtonFollowsScrolledPageAndTakesItToTop() throws Exception {
        StringBuilder goods = new StringBuilder();
        // Ten goods, a3 to a12, in nine_cid 1. Each entry ends with a comma, so they go in front
        // of the data's own goods, and the c1 page starts with a3.
        for (int i = 3; i <= 12; i++) {
            goods.append("{'id':'").append(i).append("','title':'a").append(i).append("','nine_cid':1},");
        }
        startServer(data("a").replace("'goods':[", "'goods':[" + goods));
        View page = openTab();
        waitFor(() -> shownTitles(page).startsWith("a3|"));
        ViewGroup pager = (ViewGroup) page.findViewById(R.id.viewpager);
        View list = pager.getChildAt(0).findViewById(R.id.swipe_target);
        View floatBtn = page.findViewById(R.id.relative_float_btn);
        assertFalse(shown(floatBtn));
        list.scrollBy(0, 100000);
        // The pattern accepts any position before the slash but requires the total to be 10.
        assertTrue(texts(floatBtn).matches("\\d+\\|/\\|10\\|"));
        click(floatBtn);
        assertEquals(0, list.getScrollY());
        assertFalse(shown(floatBtn));
        list.scrollBy(0, 100000);
        // Moving to the c2 page through entry n2 must hide the button that the scrolled c1 page
        // had shown.
        click(((ViewGroup) page.findViewById(R.id.recycler_nine_new_top_navigation)).getChildAt(0));
        assertFalse(shown(floatBtn));
    }

    @Test
    public void serverDownShowsErrorAndReloadLoads() throws Exception {
        View page = openTabWhileServerDown();
        click(page.findViewById(R.id.btn_error_reload));
        waitFor(() -> shownTitles(page).equals("a|"));
        assertFalse(shown(page.findViewById(R.id.linear_error_reload)));
        // The reload must also fill the category tabs that failed on the first load.
        assertEquals("c1|c2|", texts(page.findViewById(R.id.custom_smart_text_tab)));
    }
}
