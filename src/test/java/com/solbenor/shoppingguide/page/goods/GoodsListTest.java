/*
 * Hosts GoodsListFragment alone in a bare FragmentActivity and feeds it catalogue(n) through the
 * ApiServer. The tests check sorting, paging with load more and refresh, the error and empty
 * blocks, and that opened goods land in the footprint list. Each test starts the server before
 * showing the list, so the fragment's first request finds it, except where a failing first load is
 * wanted. After a stop, the server is restarted on the same port so the app's base URL stays
 * valid.
 */
package com.solbenor.shoppingguide.page.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dataoke.shoppingguide.app1169228.R;
import com.solbenor.shoppingguide.AppTestCase;
import com.solbenor.shoppingguide.data.api.ApiClient;
import com.solbenor.shoppingguide.page.footprint.BrowseGoodsActivity;

import org.junit.Test;

public class GoodsListTest extends AppTestCase {
    /** Goods 1..n of category 1, price falling with the id; goods 99 is of category 2. */
    static String catalogue(int n) {
        // Goods 99 of category 2 leads the data, so lists that never show "other" prove the
        // category filter; catalogue(3) gives g1, g2, g3 priced 99, 98, 97 with sell_num 1, 2, 3.
        StringBuilder goods = new StringBuilder("{'goods':[{'id':'99','title':'other','price':'1','cid':2}");
        for (int i = 1; i <= n; i++) {
            goods.append(",{'id':'").append(i).append("','title':'g").append(i).append("','price':'")
                    .append(100 - i).append("','coupon_value':'5','sell_num':'").append(i).append("','cid':1}");
        }
        return goods.append("]}").toString();
    }

    private FragmentActivity host;

    private View showList(String tag) {
        // host is kept so that next can bring up the detail activity the list starts.
        host = start(FragmentActivity.class, new Intent());
        FrameLayout content = new FrameLayout(host);
        host.setContentView(content);
        host.getSupportFragmentManager().add(content, GoodsListFragment.newInstance(tag, "女装", 20001));
        return content;
    }

    @Test
    public void categoryGoodsSortByPrice() throws Exception {
        startServer(catalogue(3));
        View page = showList("cid=1");
        waitFor(() -> titles(page).equals("g1|g2|g3|"));
        assertEquals("共3件", texts(page.findViewById(R.id.tv_goods_list_count)).replace("|", ""));
        ViewGroup orderBy = (ViewGroup) page.findViewById(R.id.order_by_goods_list);
        // With prices 99, 98, 97, an ascending price order puts g3 first.
        click(orderBy.getChildAt(2));
        waitFor(() -> titles(page).equals("g3|g2|g1|"));
        click(orderBy.getChildAt(1));
        waitFor(() -> titles(page).equals("g3|g2|g1|"));
        // The first header brings back the order the list loaded with.
        click(orderBy.getChildAt(0));
        waitFor(() -> titles(page).equals("g1|g2|g3|"));
    }

    @Test
    public void loadMoreUntilTotal() throws Exception {
        startServer(catalogue(12));
        View page = showList("cid=1");
        View swipe = page.findViewById(R.id.swipeToLoadLayout);
        // split drops the trailing empty piece, so "g1|…|g10|" counts 10: the first page holds 10
        // of the 12 goods.
        waitFor(() -> titles(page).split("\\|").length == 10);
        assertTrue(!shown(page.findViewById(R.id.linear_goods_list_footer)));
        // Scrolling to the end first makes the pull up from 300 to 100 act as load more.
        page.findViewById(R.id.swipe_target).scrollBy(0, 100000);
        pull(swipe, 300, 100);
        waitFor(() -> titles(page).split("\\|").length == 12);
        // Once all 12 goods are loaded, the footer shows.
        assertTrue(shown(page.findViewById(R.id.linear_goods_list_footer)));
        pull(swipe, 300, 100);
        // A condition that always holds idles the looper once, so any stray answer lands before
        // the count is checked.
        waitFor(() -> true);
        assertEquals(12, titles(page).split("\\|").length);
        // a pull down refreshes back to page 1
        page.findViewById(R.id.swipe_target).scrollBy(0, -100000);
        pull(swipe, 100, 300);
        // The refresh resets the list to the first page of 10.
        waitFor(() -> titles(page).split("\\|").length == 10);
    }

    @Test
    public void serverDownShowsErrorAndRetryLoads() throws Exception {
        startServer(catalogue(2));
        int port = Integer.parseInt(server.url().replaceAll(".*:", ""));
        // Stopping the server before the list shows makes its first load fail.
        stopServer();
        View page = showList("cid=1");
        waitFor(() -> shown(page.findViewById(R.id.linear_error_reload)));
        server = apiserver.ApiServer.start(catalogue(2).replace('\'', '"'), port);
        click(page.findViewById(R.id.btn_error_reload));
        waitFor(() -> titles(page).equals("g1|g2|"));
        assertTrue(!shown(page.findViewById(R.id.linear_error_reload)));
        // catalogue(0) holds only goods 99 of category 2, so the refresh finds no goods of
        // category 1 and shows the empty block.
        startServer(catalogue(0));
        pull(page.findViewById(R.id.swipeToLoadLayout), 100, 300);
        waitFor(() -> shown(page.findViewById(R.id.linear_goods_list_empty)));
    }

    @Test
    public void openedGoodsAreInFootprintNewestFirst() throws Exception {
        startServer(catalogue(2));
        View page = showList("cid=1");
        waitFor(() -> titles(page).equals("g1|g2|"));
        ViewGroup list = (ViewGroup) page.findViewById(R.id.swipe_target);
        // g2 is opened first and g1 second, so newest first reads g1|g2|.
        for (int i : new int[]{1, 0}) {
            click(list.getChildAt(i));
            Activity detail = next(host);
            String title = "g" + (i + 1) + "|";
            // Waiting for the detail title means that detail page has loaded its goods before the
            // next one opens.
            waitFor(() -> texts(detail.findViewById(R.id.tv_goods_title)).equals(title));
        }
        Activity footprint = start(BrowseGoodsActivity.class, new Intent());
        assertEquals("g1|g2|", titles(footprint.findViewById(R.id.recycler_browse_goods)));
    }
}
