/*
 * Exercises the favourites tab of IndexActivity against the ApiServer loaded with DATA. It covers
 * three paths: the signed-out page and signing in, manage mode with selection and delete, and the
 * error block with reload. signedInTab signs in through UserLoginActivity and waits for that page
 * to finish before starting a fresh IndexActivity, so the tab opens signed in. The index field
 * refers to the activity started last, and opened reads from it what that activity launched.
 */
package com.solbenor.shoppingguide.page.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dataoke.shoppingguide.app1169228.R;
import com.solbenor.shoppingguide.AppTestCase;
import com.solbenor.shoppingguide.page.index.aindex.IndexActivity;
import com.solbenor.shoppingguide.page.personal.login.UserLoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

public class FavoritesTest extends AppTestCase {
    /** amy keeps g1 (valid), g2 and g3 (overdue); bob keeps g2. */
    static final String DATA = "{'categories':[],'goods':[{'id':'1','title':'g1','price':'10','overdue':1},"
            + "{'id':'2','title':'g2','price':'20','overdue':0},{'id':'3','title':'g3','price':'30','overdue':0}],"
            + "'favorites':[{'user':'amy','goods_id':'1'},{'user':'bob','goods_id':'2'},"
            + "{'user':'amy','goods_id':'2'},{'user':'amy','goods_id':'3'}]}";

    private IndexActivity index;

    private static void signIn(Activity login, String name) {
        ((EditText) login.findViewById(R.id.edit_login_name)).setText(name);
        // The click idles the main looper, but the sign-in answer can still be pending, which is
        // why callers wait afterwards.
        click(login.findViewById(R.id.btn_login));
    }

    /** The favourites tab's page. */
    private View openTab() {
        index = start(IndexActivity.class, new Intent());
        click(index.findViewById(R.id.tv_tab_collect));
        // The page is reached as the parent of the delete bar, and every lookup in these tests
        // searches below that parent.
        return (View) index.findViewById(R.id.linear_collect_delete).getParent();
    }

    private View signedInTab(String name) {
        Activity login = start(UserLoginActivity.class, new Intent());
        signIn(login, name);
        waitFor(login::isFinishing);
        return openTab();
    }

    private static String opened(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Robolectric hands out each started intent once, so a second call returns null unless
        // something new was started; the regex keeps the text after the last dot, turning
        // .page.detail.GoodsDetailActivity into GoodsDetailActivity.
        return next == null ? null : next.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void signedOutOpensSignInOnceThenFavouritesWithCounts() throws Exception {
        startServer(DATA);
        View page = openTab();
        assertTrue(shown(page.findViewById(R.id.linear_not_login)));
        // Opening the tab while signed out has already started the sign-in page; next consumes
        // that intent and brings the page up.
        Activity login = next(index);
        click(index.findViewById(R.id.tv_tab_home));
        click(index.findViewById(R.id.tv_tab_collect));
        // Leaving the tab and coming back must not start sign-in a second time.
        assertNull(opened(index));
        click(page.findViewById(R.id.btn_to_login));
        assertEquals("UserLoginActivity", opened(index));
        // A name of a single space is refused with a toast, and the sign-in page stays open.
        signIn(login, " ");
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        signIn(login, "amy");
        // Both parts are needed, since the sign-in page finishes before the list's answer arrives.
        waitFor(() -> login.isFinishing() && titles(page).equals("g1|g2|g3|"));
        assertFalse(shown(page.findViewById(R.id.linear_not_login)));
        // The invalid count is 2 and the total is 3: g2 and g3 have overdue 0, while g1 has 1.
        assertEquals("失效|(|2|)|全部|(|3|)|", texts((View) page.findViewById(R.id.linear_all_base).getParent()));
    }

    @Test
    public void manageSelectsInvalidAndDeletesThem() throws Exception {
        startServer(DATA);
        View page = signedInTab("amy");
        waitFor(() -> titles(page).equals("g1|g2|g3|"));
        ViewGroup list = (ViewGroup) page.findViewById(R.id.swipe_target);
        // Outside manage mode, tapping a row opens the detail page.
        click(list.getChildAt(0));
        assertEquals("GoodsDetailActivity", opened(index));
        click(page.findViewById(R.id.linear_collect_manage));
        assertEquals("完成|", texts(page.findViewById(R.id.tv_collect_manage)));
        assertTrue(shown(page.findViewById(R.id.linear_invalid_cbx)) && shown(page.findViewById(R.id.linear_all_cbx)));
        // In manage mode the same tap selects g1 instead of opening anything.
        click(list.getChildAt(0));
        assertNull(opened(index));
        click(page.findViewById(R.id.checkbox_collect_invalid));
        // g1 is already selected and the invalid box adds g2 and g3, so all three are picked and
        // the all box checks itself.
        assertTrue(((CheckBox) page.findViewById(R.id.checkbox_collect_all)).isChecked());
        // Tapping g1 again deselects it, so only g2 and g3 are deleted.
        click(list.getChildAt(0));
        click(page.findViewById(R.id.linear_collect_delete));
        waitFor(() -> titles(page).equals("g1|"));
        assertEquals("0|1|", texts(page.findViewById(R.id.tv_collect_invalid_num)) + texts(page.findViewById(R.id.tv_collect_all_num)));
        click(page.findViewById(R.id.linear_collect_manage));
        // Leaving manage mode hides the delete bar.
        assertFalse(shown(page.findViewById(R.id.linear_collect_delete)));
        // bob's favourite stays
        View bobs = signedInTab("bob");
        waitFor(() -> titles(bobs).equals("g2|"));
    }

    @Test
    public void failureShowsErrorAndReloadLoads() throws Exception {
        startServer(DATA);
        int port = Integer.parseInt(server.url().replaceAll(".*:", ""));
        View page = signedInTab("amy");
        waitFor(() -> titles(page).equals("g1|g2|g3|"));
        stopServer();
        // A pull down from 100 to 300 refreshes, and with the server stopped that refresh fails.
        pull(page.findViewById(R.id.swipeToLoadLayout), 100, 300);
        waitFor(() -> shown(page.findViewById(R.id.linear_error_reload)));
        // The restarted data drops amy's g1 favourite, so the list changing to g2 and g3 proves
        // the reload fetched the data again.
        server = ApiServer.start(DATA.replace("{'user':'amy','goods_id':'1'},", "").replace('\'', '"'), port);
        click(page.findViewById(R.id.btn_error_reload));
        waitFor(() -> !shown(page.findViewById(R.id.linear_error_reload)) && titles(page).equals("g2|g3|"));
    }
}
