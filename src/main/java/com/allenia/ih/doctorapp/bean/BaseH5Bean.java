/*
 * Holds the parameters of a request: a url and url type, a path and pathname, a user name, a key,
 * a count, a camera-only flag, and lists of size, source and scan types. Every field is public,
 * and each getter or setter reads or writes its field as is. Unlike most of the beans here, it
 * does not implement Serializable.
 */
package com.allenia.ih.doctorapp.bean;

import java.util.List;

public class BaseH5Bean {

    /**
     * QueryBean declares no fields, so the only thing this can record is whether a query object
     * was present, that is, non-null.
     */
    public QueryBean query;
    /**
     * Defaults to false when never set.
     */
    public boolean onlyFromCamera;
    /**
     * Defaults to 0 when never set, so a count of 0 and a missing count look the same.
     */
    public int count;

    public String url;
    public String data;
    public String urlType;
    public String pathname;
    public String path;

    public String userName;
    /**
     * The three lists stay null unless set, so check them before iterating.
     */
    public List<String> sizeType;
    public List<String> sourceType;
    /**
     * key has accessors but is read by no other code in this class.
     */
    public String key;

    public List<String> scanType;



    public String getUrl() {
        return url;
    }

    public boolean isOnlyFromCamera() {
        return onlyFromCamera;
    }

    public int getCount() {
        return count;
    }

    public String getData() {
        return data;
    }

    public List<String> getScanType() {
        return scanType;
    }

    public QueryBean getQuery() {
        return query;
    }

    public List<String> getSizeType() {
        return sizeType;
    }

    public List<String> getSourceType() {
        return sourceType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setOnlyFromCamera(boolean onlyFromCamera) {
        this.onlyFromCamera = onlyFromCamera;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setSizeType(List<String> sizeType) {
        this.sizeType = sizeType;
    }

    public void setSourceType(List<String> sourceType) {
        this.sourceType = sourceType;
    }

    public void setScanType(List<String> scanType) {
        this.scanType = scanType;
    }

    public void setQuery(QueryBean query) {
        this.query = query;
    }

    public String getUrlType() {
        return urlType;
    }

    public void setUrlType(String urlType) {
        this.urlType = urlType;
    }

    public String getPathname() {
        return pathname;
    }

    public void setPathname(String pathname) {
        this.pathname = pathname;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Empty nested type. It carries presence only.
     */
    public static class QueryBean {

    }
}
