/*
 * Has one callback, fired when a page matching the controller's url finishes loading.
 */
package com.allenia.ih.doctorapp.webview.bridge;

/**
 * Told when the bridge's page has finished loading.
 */
public interface BridgeAdapter {
    void onInit();
}
