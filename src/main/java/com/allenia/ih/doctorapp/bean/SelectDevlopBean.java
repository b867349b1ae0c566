/*
 * Serializable set of four strings: an h5Url, an httpIp, a platformSource and a projectId, each
 * with a pass-through getter and setter.
 */
package com.allenia.ih.doctorapp.bean;

import java.io.Serializable;

public class SelectDevlopBean implements Serializable {

    public String h5Url;
    /**
     * Stored exactly as given. No format check is made.
     */
    public String httpIp;
    public String platformSource;
    public String projectId;

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getHttpIp() {
        return httpIp;
    }

    public void setHttpIp(String httpIp) {
        this.httpIp = httpIp;
    }

    public String getPlatformSource() {
        return platformSource;
    }

    public void setPlatformSource(String platformSource) {
        this.platformSource = platformSource;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
