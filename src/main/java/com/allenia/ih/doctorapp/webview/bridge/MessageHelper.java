/*
 * Every public method passes a code, a key and a value to build, which returns the text of a fresh
 * JSONObject.
 */
package com.allenia.ih.doctorapp.webview.bridge;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer format of the bridge: {"code":0,"result":value} on success and
 * {"code":-1,"errMsg":message} on error.
 */
public class MessageHelper {

    public static String success(Context context, String message) {
        // A null message becomes "", so success(ctx, (String) null) gives {"code":0,"result":""}
        // rather than a reply without a result.
        return build(0, "result", message == null ? "" : message);
    }

    public static String success(Context context, JSONArray array) {
        // A null array or object goes in as null, which org.json treats as removing the key, so
        // the reply then carries only the code.
        return build(0, "result", array);
    }

    public static String success(Context context, JSONObject object) {
        return build(0, "result", object);
    }

    public static String error(Context context, String message) {
        return build(-1, "errMsg", message == null ? "" : message);
    }

    private static String build(int code, String key, Object value) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put(key, value);
        } catch (JSONException ignored) {
        }
        // JSONException is swallowed, and the text holds whatever was put before the failure.
        return json.toString();
    }
}
