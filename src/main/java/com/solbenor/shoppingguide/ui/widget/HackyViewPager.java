package com.solbenor.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager the tabs use; the type other classes reach it by.
 */
public class HackyViewPager extends ViewPager {
    /**
     * Adds nothing to ViewPager. Layouts inflate it through this constructor.
     */
    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
