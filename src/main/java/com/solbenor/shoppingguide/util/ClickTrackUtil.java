package com.solbenor.shoppingguide.util;

import android.content.Context;

import com.solbenor.shoppingguide.util.helper.LogUtil;

/**
 * Page and click tracking; records go to the log.
 */
public class ClickTrackUtil {
    /**
     * Page views and clicks share the info log and are told apart only by their prefixes.
     */
    public static void trackPage(Context context, String page) {
        LogUtil.log("track-page-->" + page);
    }

    public static void track(Context context, String event) {
        LogUtil.log("track-click-->" + event);
    }
}
