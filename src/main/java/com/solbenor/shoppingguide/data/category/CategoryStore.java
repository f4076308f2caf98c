package com.solbenor.shoppingguide.data.category;

/**
 * The category id a push asked for; "-1" when none.
 */
public class CategoryStore {
    /**
     * Static, so a new process starts again at "-1", meaning none.
     */
    private static String currentCid = "-1";

    public static String getCurrentCid() {
        return currentCid;
    }

    public static void setCurrentCid(String cid) {
        currentCid = cid;
    }
}
