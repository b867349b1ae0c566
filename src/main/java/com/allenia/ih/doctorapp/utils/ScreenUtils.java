/*
 * Reads the width and height in pixels from the context's current display metrics, so the values
 * follow the configuration and swap on rotation.
 */
package com.allenia.ih.doctorapp.utils;

import android.content.Context;

/**
 * Screen size in pixels.
 */
public class ScreenUtils {

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
