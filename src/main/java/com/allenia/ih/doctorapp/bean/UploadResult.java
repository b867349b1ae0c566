/*
 * A plain holder with public fields and getters and no checks, so either value may be null.
 */
package com.allenia.ih.doctorapp.bean;

/**
 * An uploaded picture: the picker's type (which picture of the form) and its URL.
 */
public class UploadResult {
    public String type;
    public String url;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
