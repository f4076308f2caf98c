/*
 * Writes messages at info, debug or error level, all under one shared tag, so logcat can filter by
 * level and by that tag.
 */
package com.solbenor.shoppingguide.util.helper;

import android.util.Log;

/**
 * The app's log, under one tag.
 */
public class LogUtil {
    private static final String TAG = "ShoppingGuide";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
