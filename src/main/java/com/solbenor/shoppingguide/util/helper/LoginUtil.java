/*
 * Reads and writes one token entry in the private "login" preferences file; being signed in means
 * that entry holds a non-null string.
 */
package com.solbenor.shoppingguide.util.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in state: the token the sign-in gave, kept in SharedPreferences.
 */
public class LoginUtil {
    private static final String KEY_TOKEN = "token";

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("login", Context.MODE_PRIVATE);
    }

    public static boolean isLoggedIn(Context context) {
        return getToken(context) != null;
    }

    public static String getToken(Context context) {
        return prefs(context).getString(KEY_TOKEN, null);
    }

    public static void saveToken(Context context, String token) {
        // apply updates the in-memory copy at once and writes to disk later, so getToken sees the
        // new token immediately; putting null removes the entry, which signs out.
        prefs(context).edit().putString(KEY_TOKEN, token).apply();
    }
}
