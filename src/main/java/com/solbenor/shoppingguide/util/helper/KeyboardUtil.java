package com.solbenor.shoppingguide.util.helper;

import android.view.View;

public class KeyboardUtil {
    public static void hideKeyboard(View view, int flags) {
    }
}
