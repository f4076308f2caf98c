/*
 * Pairs a list of NormGoodsBean items with a long saving value; list is null and saving is 0 until
 * their setters run, and the list reference is stored as given.
 */
package com.solbenor.shoppingguide.page.index.home.bean;

import com.solbenor.shoppingguide.model.NormGoodsBean;

import java.util.List;

/**
 * - 为你精选
 */

public class HomePickGoods {
    private List<NormGoodsBean> list;

    private long saving;

    public List<NormGoodsBean> getList() {
        return list;
    }

    public long getSaving() {
        return saving;
    }

    public void setList(List<NormGoodsBean> list) {
        this.list = list;
    }

    public void setSaving(long saving) {
        this.saving = saving;
    }
}
