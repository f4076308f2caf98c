package com.solbenor.shoppingguide.page.index.category1.widget.verticaltablayout;

/**
 * What a vertical tab shows, and its badge.
 */
public class TabInfo {
    public static class Tab {
    }

    public static class Badge {
    }
}
