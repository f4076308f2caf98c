package com.solbenor.shoppingguide.model;

import java.io.Serializable;

/**
 * One rush-buy round; it travels to its list page in the arguments.
 */
public class RushBuyRoundBean implements Serializable {
    /**
     * Field names follow the API's JSON keys. Serializable lets the round ride in fragment
     * arguments.
     */
    private String round;
    private String round_show;
    // The state text; is_current 1 marks the round on now
    private String state;
    private int is_current;

    public String getRound() {
        return round;
    }

    public String getRound_show() {
        return round_show;
    }

    public String getState() {
        return state;
    }

    public int getIs_current() {
        return is_current;
    }
}
