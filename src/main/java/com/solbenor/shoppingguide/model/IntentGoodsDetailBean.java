package com.solbenor.shoppingguide.model;

import java.io.Serializable;

/**
 * What the goods detail page is opened with: the goods id and the page it came from.
 */
public class IntentGoodsDetailBean implements Serializable {
    /**
     * Serializable, so it can travel as an intent extra; every field must stay serializable.
     */
    private String id;
    private int fromType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }
}
