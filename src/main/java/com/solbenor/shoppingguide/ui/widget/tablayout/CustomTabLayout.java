/*
 * Puts a LinearLayout of text tabs inside a horizontal scroll view and fills it from a ViewPager's
 * adapter. setViewPager registers the strip as the pager's page listener and builds the tabs.
 * notifyDataSetChanged rebuilds them whenever the adapter changes. updateTabs restyles the tabs,
 * giving the selected one its own size and color, and scrolls the strip to it. It runs after each
 * rebuild, after a text-size change and on each page selection.
 */
package com.solbenor.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1169228.R;
import com.solbenor.shoppingguide.util.helper.DensityUtil;

/**
 * A scrolling strip of tabs bound to a ViewPager: one tab per page titled by the adapter; a click
 * selects its page and the selected tab follows the pager.
 */
public class CustomTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    /**
     * The scroll view's only child; every tab is a child of this container.
     */
    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    /**
     * Both sizes default to 14 sp, so the selected tab looks no different until setTabTextSize is
     * called.
     */
    private float textSize = 14f, selectedTextSize = 14f;
    private int scrollOffset;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        // Wrap-content width lets the row grow wider than the strip, which is what makes it
        // scroll.
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Registering here means page selection, by swipe or tab click, reaches onPageSelected.
        viewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the tabs from the pager's adapter.
     */
    public void notifyDataSetChanged() {
        // Old tabs are removed so a rebuild does not add a second set.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // A missing adapter leaves the strip empty instead of failing.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            // Each tab gets 12 dp of padding on the left and right.
            int padding = DensityUtil.dp2px(12.0);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // false switches page without a smooth scroll; the pager still reports the
                    // selection, which restyles the tabs.
                    viewPager.setCurrentItem(position, false);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // The new tabs are styled at once for the pager's current page.
        updateTabs(viewPager.getCurrentItem());
    }

    /**
     * Text sizes in sp of the tabs and of the selected tab.
     */
    public void setTabTextSize(float textSize, float selectedTextSize) {
        this.textSize = textSize;
        this.selectedTextSize = selectedTextSize;
        // Before a pager is set there are no tabs to restyle, so only the sizes are kept.
        if (viewPager != null) {
            updateTabs(viewPager.getCurrentItem());
        }
    }

    /**
     * Added to the selected tab's left edge when the strip scrolls to it.
     */
    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    private void updateTabs(int selected) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setSelected(i == selected);
            // Sizes are applied in sp, which follows the user's font scale.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == selected ? selectedTextSize : textSize);
            tab.setTextColor(getResources().getColor(i == selected ? R.color.color_goods_detail_name_lab : R.color.color_big_title));
        }
        // getChildAt returns null when the index is past the last tab, for example when there are
        // no tabs, so no scroll happens.
        View tab = tabsContainer.getChildAt(selected);
        if (tab != null) {
            // With a tab left edge of 300 px and an offset of -100, the strip scrolls to 200; the
            // scroll view keeps the scroll within its content.
            scrollTo(tab.getLeft() + scrollOffset, 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        updateTabs(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
