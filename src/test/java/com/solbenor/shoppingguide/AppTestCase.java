package com.solbenor.shoppingguide;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1169228.R;
import com.solbenor.shoppingguide.data.api.ApiClient;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/**
 * Runs the app against the API stand-in on 127.0.0.1 with data the test gives.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected ApiServer server;

    /** Starts the stand-in with the data (lenient JSON, so 'single quotes' do) and points the app at it. */
    protected void startServer(String json) throws Exception {
        stopServer();
        // Every single quote becomes a double quote, so no value in the data can contain an
        // apostrophe.
        server = ApiServer.start(json.replace('\'', '"'));
        ApiClient.setBaseUrl(server.url());
    }

    /**
     * Runs after every test, so a test may end with its server still running.
     */
    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Idles the main looper until the condition holds, as answers come from other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Idles before checking, so pending main-thread work runs even when the condition
            // already holds. waitFor(() -> true) is one idle.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so the condition is always tried at least once, for up
            // to about 5 s.
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start, postCreate, resume and visible. The idle then runs work they
        // posted.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The activity the given one started last, brought up as the app would. */
    protected static Activity next(Activity from) {
        // The started intent is consumed, so a second call sees the one after it. If nothing was
        // started, intent is null and this throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    protected static void click(View view) {
        // performClick fires only the click listener, not a touch. The idle runs whatever the
        // listener posted.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static boolean shown(View view) {
        return view != null && view.isShown();
    }

    /** The texts of the view's shown TextViews, in order. */
    protected static String texts(View view) {
        // Hidden views add nothing, and neither do their children. Null counts as hidden.
        if (!shown(view)) {
            return "";
        }
        if (view instanceof TextView) {
            // Each text ends in '|', so an empty TextView still shows as "|".
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        // A view that is neither a TextView nor a ViewGroup adds nothing.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** The goods titles (R.id.tv_goods_title) of the list: the view's swipe_target, or the view itself. */
    protected static String titles(View view) {
        View target = view.findViewById(R.id.swipe_target);
        ViewGroup list = (ViewGroup) (target != null ? target : view);
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // An item without a title view adds nothing, because texts(null) is "".
            all.append(texts(list.getChildAt(i).findViewById(R.id.tv_goods_title)));
        }
        return all.toString();
    }

    /** A finger drag on the view from one height to another: a pull down refreshes, up loads more. */
    protected static void pull(View view, float fromY, float toY) {
        // The x position is fixed at 50 px inside the view.
        drag(view, 50, fromY, 50, toY);
    }

    /** A finger drag between two points of the view, sent to its window as a user's touch is. */
    protected static void drag(View view, float fromX, float fromY, float toX, float toY) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        // A single move carries the whole distance. All three events share one down time.
        long now = SystemClock.uptimeMillis();
        // Positions are relative to the view plus its offset in the window, because the root view
        // receives them.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + fromX, at[1] + fromY, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, at[0] + toX, at[1] + toY, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, at[0] + toX, at[1] + toY, 0));
    }
}
