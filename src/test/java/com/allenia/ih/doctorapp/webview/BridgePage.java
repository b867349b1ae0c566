/*
 * Acts as the page's script in WebBrigeView tests. send fetches the object registered as "IH" and
 * calls its call method on another thread. answer polls the WebView's last evaluated script for
 * the window._nativeReply carrying that id, and call does both in turn. The static get and upload
 * methods talk to the test server over HttpURLConnection, so files can be put up and fetched back.
 */
package com.allenia.ih.doctorapp.webview;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import com.allenia.ih.doctorapp.webview.bridge.BridgeController;

/** Plays the web page: calls the "IH" bridge as the page's script does and reads the answers it gets. */
public class BridgePage {
    private final WebBrigeView web;
    /**
     * The counter gives ids "1", "2" and so on per BridgePage, so each reply can be matched to its
     * call.
     */
    private int next;

    public BridgePage(WebBrigeView web) {
        this.web = web;
    }

    /** Calls IH.call(method, json, id) on the WebView's JavaScript thread, as the page does, and returns the id. */
    public String send(String method, String json) throws Exception {
        String id = String.valueOf(++next);
        BridgeController bridge = (BridgeController) shadowOf(web).getJavascriptInterface("IH");
        Throwable[] failure = new Throwable[1];
        // The call runs on its own thread, as page calls never arrive on the main thread. join
        // waits only for call itself to return; work that call posts is picked up later by answer.
        Thread js = new Thread(() -> {
            try {
                bridge.call(method, json, id);
            } catch (Throwable t) {
                // A Throwable thrown on that thread would otherwise be lost. It is kept here and
                // rethrown on the test thread as an AssertionError.
                failure[0] = t;
            }
        }, "JavaBridge");
        js.start();
        js.join();
        if (failure[0] != null) throw new AssertionError("the bridge call failed", failure[0]);
        return id;
    }

    /** The answer to call id, waiting up to 10 s; null when none came. */
    public JSONObject answer(String id) throws Exception {
        String prefix = "window._nativeReply(\"" + id + "\",";
        // There are 1000 rounds: the first 21 only idle the looper, and later rounds also sleep 10
        // ms, which makes about 10 s in all.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Only the last evaluated script is seen, so another script run after the reply and
            // before this check hides it.
            String js = shadowOf(web).getLastEvaluatedJavascript();
            if (js != null && js.contains(prefix)) {
                // The reply argument is what follows the prefix, minus the closing parenthesis;
                // for _nativeReply("3","{\"code\":0}") it is "{\"code\":0}", a JSON string
                // literal. Wrapping it in [ ] lets JSONArray unquote it, and the unquoted text is
                // parsed as the answer.
                String quoted = js.substring(js.indexOf(prefix) + prefix.length(), js.length() - 1);
                return new JSONObject(new JSONArray("[" + quoted + "]").getString(0));
            }
            if (i > 20) Thread.sleep(10);
        }
        return null;
    }

    public JSONObject call(String method, String json) throws Exception {
        return answer(send(method, json));
    }

    /** The last native-to-page call that was run, e.g. _nativeCall("brokeTel",[]). */
    public String lastScript() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    public static byte[] get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] b = new byte[8192];
            // read returns -1 at the end of the stream; the loop also stops on 0.
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
            return out.toByteArray();
        }
    }

    /** Stores a file on the server stand-in as an upload does and returns its URL. */
    public static String upload(String server, String name, String type, byte[] data) throws Exception {
        // The closing delimiter is the boundary with "--" on both sides, and the part's headers
        // end with a blank line before the data.
        String boundary = "b0undary";
        HttpURLConnection c = (HttpURLConnection) new URL(server + "/api/op/dcapp/file/upload").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + name
                + "\"\r\nContent-Type: " + type + "\r\n\r\n").getBytes("UTF-8"));
        body.write(data);
        body.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
        c.getOutputStream().write(body.toByteArray());
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
            // The server's answer carries the stored file's address in data.url, which get can
            // later fetch.
            return new JSONObject(out.toString("UTF-8")).getJSONObject("data").getString("url");
        }
    }
}
