/*
 * Converts between JSON text and objects with one Gson held by a single eagerly built instance, so
 * every caller shares the same configuration. fromJson throws Gson's syntax exception on malformed
 * text, and toJson of null gives the text "null".
 */
package com.allenia.ih.doctorapp.utils;

import com.google.gson.Gson;

/**
 * JSON to objects and back, through one shared Gson.
 */
public class JsonUtils {
    private static final JsonUtils INSTANCE = new JsonUtils();
    private final Gson gson = new Gson();

    public static JsonUtils getInstance() {
        return INSTANCE;
    }

    /** The object that the JSON describes; null for null or empty text. */
    public <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }
}
