/*
 * Wraps AlertDialog.Builder so callers set a message and two buttons and then call create.
 */
package com.solbenor.shoppingguide.ui.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;

public class DialogFactory {
    private static final String TEXT_POSITIVE = "确定";
    private static final String TEXT_NEGATIVE = "取消";

    /**
     * A message dialog; a button given no text shows the factory's word.
     */
    public static class DialogBuilder {
        private final AlertDialog.Builder builder;

        public DialogBuilder(Activity activity) {
            builder = new AlertDialog.Builder(activity);
        }

        public void setMessage(CharSequence message) {
            builder.setMessage(message);
        }

        public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            // A null or empty text falls back to TEXT_POSITIVE; the listener is passed through
            // either way.
            builder.setPositiveButton(TextUtils.isEmpty(text) ? TEXT_POSITIVE : text, listener);
        }

        public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            // A null or empty text falls back to TEXT_NEGATIVE.
            builder.setNegativeButton(TextUtils.isEmpty(text) ? TEXT_NEGATIVE : text, listener);
        }

        public Dialog create() {
            return builder.create();
        }
    }
}
