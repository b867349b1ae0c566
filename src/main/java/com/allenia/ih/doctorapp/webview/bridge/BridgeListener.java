/*
 * Is the dispatch target of BridgeController: each method matches one method name the page sends
 * and receives the argument as non-null text, "" when the page passed none. The page gets an
 * answer only when the implementation calls handler.send.
 */
package com.allenia.ih.doctorapp.webview.bridge;

/**
 * The native side of the page's "IH" calls. Each gets the call's JSON argument and the handler
 * that answers the page.
 */
public interface BridgeListener {
    void onSetStorage(String json, CompletionHandler handler);

    void onGetStorage(String json, CompletionHandler handler);

    void onCopy(String json, CompletionHandler handler);

    void onClearCache(String json, CompletionHandler handler);

    void onSaveImage(String json, CompletionHandler handler);

    void onGetNetworkState(String json, CompletionHandler handler);

    void onLogin(String json, CompletionHandler handler);

    void onOpenWebView(String json, CompletionHandler handler);

    void onShare(String json, CompletionHandler handler);

    void onPickPicture(String json, CompletionHandler handler);

    /**
     * Receives no text; whatever the page passed with startAudio is dropped before this call.
     */
    void onStartAudio(CompletionHandler handler);

    void onStopAudio(String json, CompletionHandler handler);

    void onClose(String json, CompletionHandler handler);

    void onGetDeviceInfo(String json, CompletionHandler handler);

    void onScanQr(String json, CompletionHandler handler);

    void onOcr(String json, CompletionHandler handler);

    void onLaunchMiniProgram(String json, CompletionHandler handler);

    void onDownload(String json, CompletionHandler handler);

    /**
     * Gets every unmatched method name, including a null one.
     */
    void onDefault(CompletionHandler handler);

    void onOpenRtc(String json, CompletionHandler handler);

    void onOpenLive(String json, CompletionHandler handler);
}
