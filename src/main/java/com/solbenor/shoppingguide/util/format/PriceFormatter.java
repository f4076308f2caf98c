package com.solbenor.shoppingguide.util.format;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PriceFormatter {
    /**
     * Rounds half up to two decimals and drops trailing zeros: 9.90 gives "9.9", 10.0 gives "10".
     */
    public static String format(float price) {
        // Float.toString gives the shortest decimal form, so 0.1f rounds as 0.1 rather than as its
        // exact binary value 0.100000001490116...
        return new BigDecimal(Float.toString(price)).setScale(2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }
}
