/*
 * In BridgeController's implementation, each send posts one _nativeReply for the call's id.
 */
package com.allenia.ih.doctorapp.webview.bridge;

/**
 * Answers one call that the web page made through the bridge. The text reaches the page's
 * callback for that call.
 */
public interface CompletionHandler {
    void send(String data);
}
