/*
 * Writes an info line under the tag "Share" naming the media. Neither method calls the listener it
 * is handed.
 */
package com.allenia.ih.doctorapp.utils;

import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Where a share ends after it started: cancelled by the user or done. The page was already
 * answered when the share started, so these are only logged.
 */
public class ShareResultHelper {
    private static final String TAG = "Share";

    public static void handleCancel(ShareHelper.Listener listener, SHARE_MEDIA media) {
        Log.i(TAG, "cancelled: " + media);
    }

    public static void handleResult(ShareHelper.Listener listener, SHARE_MEDIA media) {
        Log.i(TAG, "done: " + media);
    }
}
