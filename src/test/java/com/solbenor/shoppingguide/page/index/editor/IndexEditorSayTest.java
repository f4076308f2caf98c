/*
 * Checks the editor tab's WebView page served by the ApiServer. A load shows a progress bar and
 * finishing hides it. A pull down reloads at once. A failed load shows the error block, and its
 * button loads again. openTab clicks without idling, so each test first sees the page while it is
 * still loading.
 */
package com.solbenor.shoppingguide.page.index.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1169228.R;
import com.solbenor.shoppingguide.AppTestCase;
import com.solbenor.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;

import apiserver.ApiServer;

public class IndexEditorSayTest extends AppTestCase {
    private static final String DATA = "{'editor':[{'title':'t','text':'x'}]}";

    /** The editor tab's page, just selected: its page has started loading. */
    private static View openTab() {
        Activity activity = start(IndexActivity.class, new Intent());
        activity.findViewById(R.id.tv_tab_editor).performClick();
        return (View) activity.findViewById(R.id.index_editor_tv_title).getParent();
    }

    @Test
    public void tabLoadsEditorPageAndPullReloads() throws Exception {
        startServer(DATA);
        View page = openTab();
        View progress = page.findViewById(R.id.progress_webview_editor_say);
        // This is checked before any idling, while the load is still under way.
        assertTrue(shown(progress));
        WebView web = (WebView) page.findViewById(R.id.swipe_target);
        // The page loads from the server's base URL plus /editor.
        assertEquals(server.url() + "/editor", shadowOf(web).getLastLoadedUrl());
        waitFor(() -> !shown(progress));
        assertFalse(shown(page.findViewById(R.id.linear_error_reload)));
        // a pull down loads the page again at once and ends the swipe
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) page.findViewById(R.id.swipeToLoadLayout);
        pull(swipe, 100, 300);
        assertTrue(shown(progress));
        // No idling has happened since the pull, so the swipe ended synchronously.
        assertFalse(swipe.isRefreshing());
        waitFor(() -> !shown(progress));
    }

    @Test
    public void pageErrorShowsErrorBlockAndReloadLoads() throws Exception {
        startServer(DATA);
        int port = Integer.parseInt(server.url().replaceAll(".*:", ""));
        // With the server stopped, the first load fails.
        stopServer();
        View page = openTab();
        View error = page.findViewById(R.id.linear_error_reload);
        waitFor(() -> shown(error));
        // On error the progress bar is hidden as the error block shows.
        assertFalse(shown(page.findViewById(R.id.progress_webview_editor_say)));
        // Restarting on the same port keeps the URL the page loads from valid.
        server = ApiServer.start(DATA.replace('\'', '"'), port);
        click(page.findViewById(R.id.btn_error_reload));
        waitFor(() -> !shown(page.findViewById(R.id.progress_webview_editor_say)));
        assertFalse(shown(error));
    }
}
