package com.solbenor.shoppingguide.ui.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

public class DialogFactory {
    public static class DialogBuilder {
        private final AlertDialog.Builder builder;

        public DialogBuilder(Activity activity) {
            builder = new AlertDialog.Builder(activity);
        }

        public void setMessage(CharSequence message) {
        }

        public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        }

        public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        }

        public Dialog create() {
            return builder.create();
        }
    }
}
