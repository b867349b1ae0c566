/*
 * Serializable bundle of string fields. One group describes a linked item with a thumbnail url, a
 * link, a title and a description. The other holds request settings: a url type, a url, a count,
 * and single size and source types. Each accessor reads or writes its public field as is.
 */
package com.allenia.ih.doctorapp.bean;

import java.io.Serializable;

public class JSGetBean implements Serializable {
    public String thumbURL;
    public String link;
    public String title;
    public String desc;

    /**
     * urlType has no getter or setter, so it is reached only through the public field.
     */
    public String urlType;
    public String url;
    /**
     * The count is text, so parse it before using it as a number: Integer.parseInt("3") gives 3,
     * and a blank value throws NumberFormatException.
     */
    public String count;
    /**
     * Single strings here, whereas the request bean holds lists for the same two settings.
     */
    public String sizeType;
    public String sourceType;



    public String getThumbURL() {
        return thumbURL;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public void setThumbURL(String thumbURL) {
        this.thumbURL = thumbURL;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getSizeType() {
        return sizeType;
    }

    public void setSizeType(String sizeType) {
        this.sizeType = sizeType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
}
