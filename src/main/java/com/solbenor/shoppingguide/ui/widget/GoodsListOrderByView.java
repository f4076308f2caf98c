/*
 * Builds a row of three equal-width text items from NAMES and keeps the selected sort order. A
 * click on an item that is not selected selects it, recolors the items and passes its order to the
 * listener. getOrder reports the current choice.
 */
package com.solbenor.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1169228.R;

/**
 * The goods list's sort bar: default, sales and price. A click on another order selects it and
 * tells the listener.
 */
public class GoodsListOrderByView extends LinearLayout {
    /**
     * Each value is its item's index in NAMES and among the children, so select can compare child
     * indexes with the order directly.
     */
    public static final int ORDER_DEFAULT = 0, ORDER_SALES = 1, ORDER_PRICE = 2;
    private static final String[] NAMES = {"综合", "销量", "价格"};

    public interface OnOrderChangeListener {
        void onOrderChanged(int order);
    }

    private OnOrderChangeListener listener;
    private int order = ORDER_DEFAULT;

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < NAMES.length; i++) {
            // The loop index is copied to a final local so each click listener keeps its own
            // order.
            final int itemOrder = i;
            TextView item = new TextView(context);
            item.setText(NAMES[i]);
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click on the order already selected does nothing and does not call the
                    // listener.
                    if (itemOrder != order) {
                        select(itemOrder);
                        if (listener != null) {
                            listener.onOrderChanged(itemOrder);
                        }
                    }
                }
            });
            // Width 0 with weight 1 gives the three items equal shares of the row.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // The first selection is made without the listener, which cannot be set yet.
        select(ORDER_DEFAULT);
    }

    public void setOnOrderChangeListener(OnOrderChangeListener listener) {
        this.listener = listener;
    }

    public int getOrder() {
        return order;
    }

    private void select(int newOrder) {
        order = newOrder;
        for (int i = 0; i < getChildCount(); i++) {
            TextView item = (TextView) getChildAt(i);
            item.setSelected(i == order);
            // The selected item gets the name color and the others get the title color;
            // setSelected also drives any selector states.
            item.setTextColor(getResources().getColor(i == order ? R.color.color_goods_detail_name_lab : R.color.color_big_title));
        }
    }
}
