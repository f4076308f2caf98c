// Stand-in for the page statistics SDK: only logs.
package com.xckj.stat.sdk.page;

import android.content.Context;
import android.util.Log;

/**
 * Each call only writes one debug line; onEvent ignores its context.
 */
public class PageStats {
    public static void onPageStart(String page) {
        Log.d("PageStats", "page start: " + page);
    }

    public static void onPageEnd() {
        Log.d("PageStats", "page end");
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.d("PageStats", "event: " + eventId + " " + label);
    }
}
