package com.solbenor.shoppingguide.model.db;

/**
 * A search word: a hot word, a category, a history entry or a typed keyword.
 */
public class Goods_Search_Hot_New {
    /**
     * Plain fields with setters, so a word can be built in code as well as filled in.
     */
    private int act;
    private String name;
    private String describe;

    public int getAct() {
        return act;
    }

    public void setAct(int act) {
        this.act = act;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
