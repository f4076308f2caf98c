package com.solbenor.shoppingguide.util.helper;

import android.content.Context;

public class LoginUtil {
    public static boolean isLoggedIn(Context context) {
        return false;
    }
}
