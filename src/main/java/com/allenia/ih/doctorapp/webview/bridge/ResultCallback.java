/*
 * WebBrigeView hands it the script's result as JSON-encoded text.
 */
package com.allenia.ih.doctorapp.webview.bridge;

/**
 * Receives what the page's handler returned to a native-to-page call.
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
