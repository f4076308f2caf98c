package com.solbenor.shoppingguide.page.index.ddq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1169228.R;
import com.solbenor.shoppingguide.AppTestCase;
import com.solbenor.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;

import java.time.Duration;

import apiserver.ApiServer;

public class IndexDdqTest extends AppTestCase {
    /** Rounds at 08:00 (goods g1), 10:00 (on now: g2..gn, and a goods not in the catalogue) and 20:00 (none). */
    static String data(int n) {
        // Goods id 0 sits in round r10 but not in the catalogue, so it must not be shown.
        StringBuilder goods = new StringBuilder(), ddq = new StringBuilder("{'round':'r8','goods_id':'1'},{'round':'r10','goods_id':'0'}");
        for (int i = 1; i <= n; i++) {
            goods.append(i > 1 ? "," : "").append("{'id':'").append(i).append("','title':'g").append(i)
                    .append("','price':'9.9','sell_num':'").append(i * 100).append("'}");
            // Goods 2 to n go to r10, which leaves g1 as the only r8 goods.
            ddq.append(i > 1 ? ",{'round':'r10','goods_id':'" + i + "'}" : "");
        }
        return ("{'ddq_now':'12:00','goods':[" + goods + "],'ddq_rounds':[{'round':'r8','round_show':'08:00'},"
                + "{'round':'r10','round_show':'10:00'},{'round':'r20','round_show':'20:00'}],'ddq_goods':[" + ddq + "]}");
    }

    private IndexActivity activity;
    private View root;
    private ViewGroup indicator, pager;

    private void openTab() {
        activity = start(IndexActivity.class, new Intent());
        click(activity.findViewById(R.id.tv_tab_ddq));
        // the tab's own views: other tabs hold views of the same ids
        root = (View) IndexDdqNewFragment.getCoordinatorLayout().getParent();
        indicator = (ViewGroup) root.findViewById(R.id.recycler_indicator);
        pager = (ViewGroup) root.findViewById(R.id.viewpager);
    }

    /** The round page the pager shows. */
    private View page() {
        // The pager keeps neighbour pages attached, so the current page is the one that is shown.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (shown(pager.getChildAt(i))) {
                return pager.getChildAt(i);
            }
        }
        // Falls back to the pager itself while no page is shown yet.
        return pager;
    }

    @Test
    public void roundsAreIndicatorItemsAndPages() throws Exception {
        startServer(data(3));
        openTab();
        // Opens on the current round, without the stray goods id 0.
        waitFor(() -> titles(page()).equals("g2|g3|"));
        assertEquals("08:00|已开抢|10:00|抢购中|20:00|即将开抢|", texts(indicator));
        // Item 1, the 10:00 round, starts selected.
        assertTrue(indicator.getChildAt(1).isSelected());
        // Sales are 100 per id, so g2 shows 200.
        assertEquals("g2|¥9.9|已抢200件|", texts(((ViewGroup) page().findViewById(R.id.swipe_target)).getChildAt(0)));
        click(indicator.getChildAt(2));
        // The 20:00 round has no goods, so its page shows the empty view.
        waitFor(() -> shown(page().findViewById(R.id.relative_empty_base)));
        assertTrue(indicator.getChildAt(2).isSelected() && !indicator.getChildAt(1).isSelected());
        click(indicator.getChildAt(0));
        waitFor(() -> titles(page()).equals("g1|"));
        click(((ViewGroup) page().findViewById(R.id.swipe_target)).getChildAt(0));
        Activity detail = next(activity);
        waitFor(() -> texts(detail.findViewById(R.id.tv_goods_title)).equals("g1|"));
    }

    @Test
    public void swipeTurnsToNextRoundAndBackWithoutOpeningGoods() throws Exception {
        startServer(data(3));
        openTab();
        waitFor(() -> titles(page()).equals("g2|g3|"));
        // A leftward drag on a list item turns the page instead of opening the item.
        drag(page(), 250, 40, 30, 40);
        assertTrue(indicator.getChildAt(2).isSelected() && !indicator.getChildAt(1).isSelected());
        waitFor(() -> shown(page().findViewById(R.id.relative_empty_base)));
        // The swipe began on an item but started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        drag(page(), 30, 40, 250, 40);
        assertTrue(indicator.getChildAt(1).isSelected());
        assertEquals("g2|g3|", titles(page()));
    }

    @Test
    public void floatButtonToTopAndRefresh() throws Exception {
        // 12 goods put 11 of them (g2 to g12) in r10, plus the stray id.
        startServer(data(12));
        openTab();
        waitFor(() -> titles(page()).startsWith("g2|"));
        View list = page().findViewById(R.id.swipe_target);
        View floatBtn = root.findViewById(R.id.relative_float_btn);
        list.scrollBy(0, 100000);
        // Right after scrolling, the button shows the position out of 11.
        assertTrue(texts(floatBtn).matches("\\d+\\|/\\|11\\|"));
        // After one idle second it switches to the to-top label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("顶部|", texts(floatBtn));
        // Collapses the app bar without animation, so to-top has something to undo.
        IndexDdqNewFragment.getAppBarLayout().setExpanded(false, false);
        click(root.findViewById(R.id.linear_float_btn_to_top));
        assertEquals(0, list.getScrollY());
        assertEquals(0, IndexDdqNewFragment.appBarOffset);
        assertFalse(shown(floatBtn));
        startServer(data(2));
        pull(page().findViewById(R.id.swipeToLoadLayout), 100, 300);
        waitFor(() -> titles(page()).equals("g2|"));
        // The refresh indicator stops once the load is in.
        assertFalse(((com.aspsine.swipetoloadlayout.SwipeToLoadLayout) page().findViewById(R.id.swipeToLoadLayout)).isRefreshing());
    }

    @Test
    public void serverDownShowsErrorAndReloadLoads() throws Exception {
        startServer(data(3));
        int port = Integer.parseInt(server.url().replaceAll(".*:", ""));
        stopServer();
        openTab();
        // With the server down, the whole tab shows the error before any round is known.
        waitFor(() -> shown(root.findViewById(R.id.linear_error_reload)));
        server = ApiServer.start(data(3).replace('\'', '"'), port);
        click(root.findViewById(R.id.btn_error_reload));
        waitFor(() -> titles(page()).equals("g2|g3|"));
        assertFalse(shown(root.findViewById(R.id.linear_error_reload)));
        stopServer();
        // With the server down again, only the 20:00 round's page fails.
        click(indicator.getChildAt(2));
        waitFor(() -> shown(page().findViewById(R.id.linear_error_reload)));
        server = ApiServer.start(data(3).replace('\'', '"'), port);
        click(page().findViewById(R.id.btn_error_reload));
        // Reloading that round shows its empty view, because it has no goods.
        waitFor(() -> shown(page().findViewById(R.id.relative_empty_base)));
    }
}
