/*
 * Reads the system clipboard through the application context, so it needs no activity, and returns
 * the first item of the primary clip as text.
 */
package com.solbenor.shoppingguide.util.helper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.solbenor.shoppingguide.ShoppingGuideApp;

public class ClipboardUtil {
    /**
     * The text of the primary clip, or null when there is none.
     */
    public static String getClipboardText() {
        Context context = ShoppingGuideApp.getAppContext();
        ClipData clip = ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        // coerceToText turns a non-text item, such as a URI, into text; any items after the first
        // are ignored.
        return clip.getItemAt(0).coerceToText(context).toString();
    }
}
