/*
 * Supplies, for each tab position, the tab itself, a type, a weight and a badge.
 */
package com.solbenor.shoppingguide.page.index.category1.widget.verticaltablayout;

public interface TabDataSource {
    int getCount();

    int getTabType(int position);

    TabInfo.Tab getTab(int position);

    int getTabWeight(int position);

    TabInfo.Badge getTabBadge(int position);
}
