package com.solbenor.shoppingguide.util.helper;

import android.content.res.Resources;

public class DensityUtil {
    /**
     * Rounds to the nearest pixel; the sign is kept, so a negative dp gives a negative px.
     */
    public static int dp2px(double dp) {
        // Uses the system display metrics. For example, 1.5 dp at density 3.0 is 4.5, which rounds
        // to 5.
        return (int) Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
