package com.solbenor.shoppingguide.model;

import java.io.Serializable;

/**
 * One rush-buy round; it travels to its list page in the arguments.
 */
public class RushBuyRoundBean implements Serializable {
    private String round;
    private String round_show;

    public String getRound() {
        return round;
    }

    public String getRound_show() {
        return round_show;
    }
}
