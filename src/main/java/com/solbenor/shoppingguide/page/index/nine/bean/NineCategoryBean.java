package com.solbenor.shoppingguide.page.index.nine.bean;

/**
 * A nine-yuan category; as a top navigation entry it has an image too.
 */
public class NineCategoryBean {
    /**
     * Navigation entries are matched to category pages by this id alone.
     */
    private int nine_cid;
    private String name;
    private String image;

    public int getNine_cid() {
        return nine_cid;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
