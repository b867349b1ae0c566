/*
 * Holds four builders of reply text. MessageHelper offers the same four shapes as static methods
 * that take a Context.
 */
package com.allenia.ih.doctorapp.webview.bridge;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the texts that answer the page: a success carrying a value, or an error message.
 */
public interface MessageFormatter {
    String success(String message);

    String success(JSONArray array);

    String success(JSONObject object);

    String error(String message);
}
