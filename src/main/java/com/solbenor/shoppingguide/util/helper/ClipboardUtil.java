package com.solbenor.shoppingguide.util.helper;

public class ClipboardUtil {
    public static String getClipboardText() {
        return null;
    }
}
