package com.solbenor.shoppingguide.util;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.solbenor.shoppingguide.util.format.PriceFormatter;

public class NumberAnimUtil {
    /**
     * Counts the view's text up from 0 to the value over the duration, ending on the value itself.
     */
    public static void animate(final TextView textView, float value, long duration) {
        // Always starts from 0, whatever the text showed before. A negative value counts down from
        // 0.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, value);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Every frame is formatted as a price, so in-between values show at most two
                // decimals, such as 4.5 or 12.37.
                textView.setText(PriceFormatter.format((Float) animation.getAnimatedValue()));
            }
        });
        animator.start();
    }
}
