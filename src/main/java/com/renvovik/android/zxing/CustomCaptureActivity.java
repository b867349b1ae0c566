/*
 * Shows zxing's capture screen with a title the caller chooses.
 */
package com.renvovik.android.zxing;

import android.os.Bundle;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The QR scan screen: zxing's capture screen with the caller's title ("key_title"). It returns
 * RESULT_OK with the scanned text in "SCAN_RESULT".
 */
public class CustomCaptureActivity extends CaptureActivity {
    public static final String KEY_TITLE = "key_title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(KEY_TITLE);
        // Without the extra, the screen keeps its default title.
        if (title != null) setTitle(title);
    }
}
