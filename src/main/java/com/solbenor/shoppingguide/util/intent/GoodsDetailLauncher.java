/*
 * Starts GoodsDetailActivity from the given activity and passes the goods bean along as an extra.
 */
package com.solbenor.shoppingguide.util.intent;

import android.app.Activity;
import android.content.Intent;

import com.solbenor.shoppingguide.model.IntentGoodsDetailBean;
import com.solbenor.shoppingguide.page.detail.GoodsDetailActivity;

/**
 * Opens the goods detail page.
 */
public class GoodsDetailLauncher {
    /**
     * The extra key under which launch stores the goods bean; anything reading the bean must use
     * the same key.
     */
    public static final String EXTRA_GOODS = "intent_goods";

    public static void launch(Activity activity, IntentGoodsDetailBean goods) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra(EXTRA_GOODS, goods);
        activity.startActivity(intent);
    }
}
