/*
 * Sends script into the page in two shapes: calls by name with a JSON array of arguments, and
 * answers keyed by the page's callback id. Both build a guarded script string and hand it to run.
 * run posts the evaluation to the view's thread, so these methods may be called from any thread,
 * including the JavaScript-interface thread.
 */
package com.allenia.ih.doctorapp.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.ValueCallback;

import com.allenia.ih.doctorapp.widght.CustomWebView;

import org.json.JSONArray;
import org.json.JSONObject;

import com.allenia.ih.doctorapp.webview.bridge.ResultCallback;

/**
 * The WebView that carries the "IH" bridge. Native-to-page calls run the page's
 * {@code window._nativeCall(name, args)}; answers to the page's calls run
 * {@code window._nativeReply(callbackId, answer)}. Both go on the UI thread.
 */
public class WebBrigeView extends CustomWebView {

    public WebBrigeView(Context context) {
        super(context);
    }

    public WebBrigeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No callback, so the page's return value is discarded.
     */
    public void callHandler(String name, Object[] args) {
        callHandler(name, args, null);
    }

    public void callHandler(String name, ResultCallback<Object> callback) {
        callHandler(name, new Object[0], callback);
    }

    public void callHandler(String name, Object[] args, final ResultCallback<Object> callback) {
        JSONArray array = new JSONArray();
        // Each argument is put into the array as org.json stores it, so callHandler("a", new
        // Object[]{1, "x"}) evaluates window._nativeCall("a",[1,"x"]).
        for (Object arg : args) array.put(arg);
        // The leading && check makes the script do nothing when the page has not defined
        // _nativeCall.
        run("window._nativeCall && window._nativeCall(" + JSONObject.quote(name) + "," + array + ")", callback);
    }

    /** Answers the page's call with the given id. */
    public void reply(String callbackId, String data) {
        // data is quoted as a JS string literal, so JSON text arrives at the page as a string that
        // the page has to parse itself.
        run("window._nativeReply && window._nativeReply(" + JSONObject.quote(callbackId) + ","
                + JSONObject.quote(data) + ")", null);
    }

    private void run(final String script, final ResultCallback<Object> callback) {
        // post queues the evaluation on the view's UI thread, where evaluateJavascript has to run.
        post(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript(script, callback == null ? null : new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        // The value is the script's result serialised as JSON text.
                        callback.onResult(value);
                    }
                });
            }
        });
    }
}
