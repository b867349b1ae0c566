/*
 * Keeps at most one blocking progress dialog in a static field. show always dismisses the previous
 * dialog before building a new one, and dismiss drops the reference whether or not the dialog was
 * still showing.
 */
package com.allenia.ih.doctorapp.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One loading dialog at a time: show replaces the one that is showing.
 */
public class LoadingUtils {
    private static ProgressDialog dialog;

    public static void show(Context context, String message) {
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        // Not cancelable, so neither back nor an outside tap closes it; only dismiss does.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
