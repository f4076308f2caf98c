// Stand-in for the Baidu analytics SDK: only logs.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {
    public static void onPageStart(Context context, String page) {
        Log.d("StatService", "page start: " + page);
    }

    public static void onPageEnd(Context context, String page) {
        Log.d("StatService", "page end: " + page);
    }
}
