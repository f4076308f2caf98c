package com.solbenor.shoppingguide.data.cache;

/**
 * The keyword last searched, "" before any search.
 */
public class SearchKeywordCache {
    /**
     * Static, so it lasts only as long as the process.
     */
    private static String currentKeyword = "";

    public static String getCurrentKeyword() {
        return currentKeyword;
    }

    public static void setCurrentKeyword(String keyword) {
        currentKeyword = keyword;
    }
}
