package com.solbenor.shoppingguide.model.db;

/**
 * A home category; the pick page (精选) comes first.
 */
public class Today_Classify {
    /**
     * Nothing in this class sets cid or name; they are read-only here.
     */
    private int cid;
    private String name;

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }
}
