/*
 * Keeps the viewed goods as one JSON string in a private preferences file, always read and
 * rewritten as a whole. list decodes that string and returns a new empty list when nothing is
 * stored yet. add reads through list, drops any entry with the same id, puts the goods first and
 * writes the list back.
 */
package com.solbenor.shoppingguide.data.footprint;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solbenor.shoppingguide.model.NormGoodsBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The goods whose detail page was opened, newest first, each once; kept on the device.
 */
public class FootprintStore {
    private static final String PREFS = "footprint";
    private static final String KEY_GOODS = "goods";

    public static List<NormGoodsBean> list(Context context) {
        String json = prefs(context).getString(KEY_GOODS, null);
        List<NormGoodsBean> goodsList = json == null ? null
                : new Gson().<List<NormGoodsBean>>fromJson(json, new TypeToken<List<NormGoodsBean>>() {
        }.getType());
        return goodsList == null ? new ArrayList<NormGoodsBean>() : goodsList;
    }

    public static void add(Context context, NormGoodsBean goods) {
        List<NormGoodsBean> goodsList = list(context);
        // The iterator's remove is used so entries can be dropped while looping; with stored [B,
        // A], adding A gives [A, B].
        for (Iterator<NormGoodsBean> it = goodsList.iterator(); it.hasNext(); ) {
            if (it.next().getId().equals(goods.getId())) {
                it.remove();
            }
        }
        goodsList.add(0, goods);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a list call right after already sees the goods.
        prefs(context).edit().putString(KEY_GOODS, new Gson().toJson(goodsList)).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
