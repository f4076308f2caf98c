/*
 * Runs IndexActivity without a server to check the bottom tabs. The first test checks that each
 * tab click selects the tab and shows a view only its fragment has. The second checks that after
 * the activity is destroyed, no static field of the tab fragments or their base class holds a
 * view, a context or a presenter. Both tests idle the main looper after every click, so work
 * posted by the switch runs before the checks.
 */
package com.solbenor.shoppingguide.page.index.aindex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.dataoke.shoppingguide.app1169228.R;
import com.solbenor.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.solbenor.shoppingguide.page.index.editor.IndexEditorSayFragment;
import com.solbenor.shoppingguide.page.index.home.IndexHomeFragment;
import com.solbenor.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.solbenor.shoppingguide.ui.fragment.base.BaseChildFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {
    @Test
    public void eachTabShowsItsFragment() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The home tab's search bar is up before any click.
        assertTrue(activity.findViewById(R.id.linear_title_search_bac).isShown());
        // Each pair is a tab and a view that shows only while that tab's fragment is on screen;
        // the last pair returns to home.
        int[][] tabs = {{R.id.tv_tab_nine, R.id.recycler_nine_new_top_navigation},
                {R.id.tv_tab_ddq, R.id.recycler_indicator},
                {R.id.tv_tab_editor, R.id.index_editor_tv_title},
                {R.id.tv_tab_collect, R.id.linear_collect_manage},
                {R.id.tv_tab_home, R.id.linear_title_search_bac}};
        for (int[] tab : tabs) {
            activity.findViewById(tab[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            View shown = activity.findViewById(tab[1]);
            assertNotNull(shown);
            assertTrue(shown.isShown());
            assertTrue(activity.findViewById(tab[0]).isSelected());
        }
        // The editor title is still found, so its fragment's views stay in the hierarchy but are
        // hidden while home shows.
        assertEquals(false, activity.findViewById(R.id.index_editor_tv_title).isShown());
    }

    @Test
    public void leavingKeepsNoTabViewsInStaticFields() throws Exception {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        // Visiting these tabs creates their fragments, which gives any static field the chance to
        // be set.
        for (int tab : new int[]{R.id.tv_tab_nine, R.id.tv_tab_ddq, R.id.tv_tab_editor}) {
            controller.get().findViewById(tab).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        controller.pause().stop().destroy();
        // a view, the activity or a presenter (which holds the fragment) left here would outlive the activity
        for (Class<?> type : new Class<?>[]{BaseChildFragment.class, IndexHomeFragment.class, IndexNineNewFragment.class,
                IndexDdqNewFragment.class, IndexEditorSayFragment.class}) {
            // getDeclaredFields skips inherited fields, which is why BaseChildFragment is listed
            // on its own.
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    Object value = field.get(null);
                    // A static that is null passes; the presenter check goes by the field's
                    // declared type name, and the failure message names the field.
                    assertFalse(type.getSimpleName() + "." + field.getName(), value instanceof View || value instanceof Context
                            || (value != null && field.getType().getSimpleName().endsWith("Presenter")));
                }
            }
        }
    }
}
