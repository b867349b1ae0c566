/*
 * Every instance turns on JavaScript and DOM storage at construction and installs a plain
 * WebViewClient.
 */
package com.allenia.ih.doctorapp.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView for the app's own pages: JavaScript and DOM storage on, and links open inside it.
 */
public class CustomWebView extends WebView {

    public CustomWebView(Context context) {
        this(context, null);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The default client makes clicked links load in this view instead of an outside browser;
        // a later setWebViewClient replaces it.
        setWebViewClient(new WebViewClient());
    }
}
