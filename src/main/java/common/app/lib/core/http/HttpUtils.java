/*
 * Builds OkHttp requests from a parameter map, sends them on OkHttp's background threads through
 * one shared client, and turns each outcome into a Message for the caller's Handler, so callers
 * handle replies on that Handler's thread. request and upload differ only in the body they build;
 * both go through resolve and then send, which chooses between the caller's what and ERROR.
 */
package common.app.lib.core.http;

import android.os.Handler;
import android.os.Message;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTP requests whose replies come to the caller's Handler: the reply text under the caller's
 * {@code what} when the server answers with code 0, and under -1 otherwise (a server error, a
 * failed status or no connection), so that every screen shows the message of that reply; a reply
 * that is no JSON object comes under -1 as an error with the status code.
 * The system property {@code app.server}, when set, takes the place of the scheme, host and port of
 * every URL (a test server).
 */
public class HttpUtils {
    /**
     * Method codes for request, and the what of every failure reply.
     */
    public static final int GET = 0;
    public static final int POST = 1;
    public static final int ERROR = -1;

    /**
     * One client for all calls, so connections and threads are shared; connecting may take up to
     * 15 s and each read up to 30 s.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * @param method GET (0) sends the params in the query, POST (1) as a form; null values are left out
     */
    public static void request(Map<String, ?> params, String url, int method, Handler handler, int what) {
        // Resolved first so app.server applies; HttpUrl.get throws IllegalArgumentException on the
        // caller's thread when the result is no valid http or https URL.
        HttpUrl httpUrl = HttpUrl.get(resolve(url));
        Request.Builder builder = new Request.Builder();
        // Any method value other than GET sends a POST form.
        if (method == GET) {
            // newBuilder keeps a query already in the URL, and the params are appended after it;
            // values go through String.valueOf, so the number 5 is sent as the text 5.
            HttpUrl.Builder query = httpUrl.newBuilder();
            for (Map.Entry<String, ?> e : params.entrySet()) {
                if (e.getValue() != null) query.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
            builder.url(query.build()).get();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, ?> e : params.entrySet()) {
                if (e.getValue() != null) form.add(e.getKey(), String.valueOf(e.getValue()));
            }
            builder.url(httpUrl).post(form.build());
        }
        send(builder.build(), handler, what);
    }

    /** Uploads a file as the multipart part "file", with the params as further parts. */
    public static void upload(Map<String, ?> params, File file, String url, Handler handler, int what) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, ?> e : params.entrySet()) {
            if (e.getValue() != null) body.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
        }
        body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        send(new Request.Builder().url(resolve(url)).post(body.build()).build(), handler, what);
    }

    private static void send(Request request, Handler handler, int what) {
        // enqueue returns at once; the callbacks run on an OkHttp thread, and the Handler brings
        // the reply to its own thread.
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Timeouts and lost connections land here and reach the caller under ERROR with a
                // fixed message.
                reply(handler, ERROR, error("网络连接失败，请稍后重试"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it.
                String body = response.body() == null ? "" : response.body().string();
                JsonElement json = parse(body);
                // A 200 with {code:3, msg:M} goes to ERROR carrying the server's body, and so does
                // a 500 with a JSON object body. A 500 whose body is no JSON object gets a made-up
                // message ending in 500. A successful JSON array is passed under what, since
                // isCodeZero accepts it.
                if (response.isSuccessful() && isCodeZero(json)) {
                    reply(handler, what, body);
                } else {
                    reply(handler, ERROR, json != null && json.isJsonObject() ? body : error("服务器错误 " + response.code()));
                }
            }
        });
    }

    private static void reply(Handler handler, int what, String body) {
        // Message.obtain ties the message to the handler, and sendMessage queues it on that
        // handler's looper.
        handler.sendMessage(Message.obtain(handler, what, body));
    }

    /** The body as JSON, or null when it is none (an error page). */
    static JsonElement parse(String body) {
        try {
            // Gson throws a RuntimeException subclass on malformed text, and that becomes null
            // here.
            return JsonParser.parseString(body);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A reply without a code counts as success; one with a code only when it is 0. */
    static boolean isCodeZero(JsonElement json) {
        if (json == null) return false;
        // Arrays, plain values and objects without a code count as success.
        if (!json.isJsonObject() || !json.getAsJsonObject().has("code")) return true;
        try {
            // A code "0" given as text also counts, since getAsInt parses it; a non-numeric or
            // null code throws and counts as failure.
            return json.getAsJsonObject().get("code").getAsInt() == 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static String error(String msg) {
        // Built with JsonObject so quotes in the message are escaped, in the {code:-1, msg} form.
        JsonObject json = new JsonObject();
        json.addProperty("code", -1);
        json.addProperty("msg", msg);
        return json.toString();
    }

    /** Applies app.server, and gives a URL without a scheme the scheme http. */
    static String resolve(String url) {
        String rest = url.contains("://") ? url.substring(url.indexOf("://") + 3) : url;
        String server = System.getProperty("app.server");
        if (server != null) {
            // Everything from the first slash is kept, so server S gives S/api/x?y=1; a URL
            // without a path gives S alone.
            int slash = rest.indexOf('/');
            return server + (slash < 0 ? "" : rest.substring(slash));
        }
        return url.contains("://") ? url : "http://" + url;
    }
}
