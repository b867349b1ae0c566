/*
 * Configures the view and exposes itself to the page once, in the constructor, then turns each
 * page call into a listener call. Objects added with addJavascriptInterface appear only from the
 * next page load, so the controller must be built before the url is loaded. Listener methods run
 * on the WebView's JavaScript thread, not the UI thread. Answering still works from there because
 * reply posts to the view.
 */
package com.allenia.ih.doctorapp.webview.bridge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.allenia.ih.doctorapp.webview.WebBrigeView;

/**
 * Registers the JavaScript bridge on a WebBrigeView under a namespace. The page calls
 * {@code <namespace>.call(method, jsonArgument, callbackId)}; the call goes to the matching
 * BridgeListener callback, whose CompletionHandler answers the page through
 * {@code window._nativeReply(callbackId, answer)}. Unknown methods go to onDefault.
 */
public class BridgeController {
    public final Activity activity;
    public final WebBrigeView webView;
    public final String namespace;
    public final String url;
    public final BridgeAdapter adapter;
    public final BridgeListener listener;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public BridgeController(Activity activity, WebBrigeView webView, String namespace, String url,
                            BridgeAdapter adapter, BridgeListener listener) {
        this.activity = activity;
        this.webView = webView;
        this.namespace = namespace;
        this.url = url;
        this.adapter = adapter;
        this.listener = listener;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // This replaces the client that CustomWebView installed, so link handling stays the
        // default WebViewClient's and only onPageFinished is added.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                // The bridge page (the url without its query) is ready.
                if (adapter != null && BridgeController.this.url != null && pageUrl != null
                        && pageUrl.startsWith(BridgeController.this.url.split("\\?")[0])) {
                    adapter.onInit();
                }
            }
        });
        // Only methods annotated @JavascriptInterface, here call alone, can be reached from the
        // page under this name.
        webView.addJavascriptInterface(this, namespace);
    }

    /** Called by the page (on the WebView's JavaScript thread). */
    @JavascriptInterface
    public void call(String method, String json, final String callbackId) {
        // With no listener the call is dropped, and the page's callback never gets an answer.
        if (listener == null) return;
        CompletionHandler handler = new CompletionHandler() {
            @Override
            public void send(String data) {
                // Each send runs one _nativeReply with this call's id. The handler may be kept and
                // used later from any thread.
                webView.reply(callbackId, data);
            }
        };
        // A null argument or method becomes "", so a null method falls through to onDefault
        // instead of throwing in the switch.
        String arg = json == null ? "" : json;
        switch (method == null ? "" : method) {
            case "setStorage": listener.onSetStorage(arg, handler); break;
            case "getStorage": listener.onGetStorage(arg, handler); break;
            case "copy": listener.onCopy(arg, handler); break;
            case "clearCache": listener.onClearCache(arg, handler); break;
            case "saveImage": listener.onSaveImage(arg, handler); break;
            case "getNetworkState": listener.onGetNetworkState(arg, handler); break;
            case "login": listener.onLogin(arg, handler); break;
            case "openWebView": listener.onOpenWebView(arg, handler); break;
            case "share": listener.onShare(arg, handler); break;
            case "pickPicture": listener.onPickPicture(arg, handler); break;
            // startAudio is the only method whose argument is not passed on.
            case "startAudio": listener.onStartAudio(handler); break;
            case "stopAudio": listener.onStopAudio(arg, handler); break;
            case "close": listener.onClose(arg, handler); break;
            case "getDeviceInfo": listener.onGetDeviceInfo(arg, handler); break;
            case "scanQr": listener.onScanQr(arg, handler); break;
            case "ocr": listener.onOcr(arg, handler); break;
            case "launchMiniProgram": listener.onLaunchMiniProgram(arg, handler); break;
            case "download": listener.onDownload(arg, handler); break;
            case "openRtc": listener.onOpenRtc(arg, handler); break;
            case "openLive": listener.onOpenLive(arg, handler); break;
            default: listener.onDefault(handler); break;
        }
    }
}
