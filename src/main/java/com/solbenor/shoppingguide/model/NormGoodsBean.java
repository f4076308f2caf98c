package com.solbenor.shoppingguide.model;

/**
 * One goods as the lists and the detail page show it. Prices stay strings, as the API gives them.
 */
public class NormGoodsBean {
    /**
     * Field names are the API's JSON keys, and Gson fills them by name.
     */
    private String id;
    private String title;
    private String image;
    private String price;
    private String original_price;
    private String coupon_value;
    private String sell_num;
    /**
     * The favourites treat overdue 0 as invalid. Gson leaves it 0 when the key is absent.
     */
    private int overdue;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public String getSell_num() {
        return sell_num;
    }

    public int getOverdue() {
        return overdue;
    }
}
