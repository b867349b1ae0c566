/*
 * Serializable reply that carries device facts (brand, model, pixel ratio, screen and status bar
 * sizes), version strings, and result fields: a code, a url or list of urls, a boolean result and
 * a duration. Each accessor reads or writes its public field directly.
 */
package com.allenia.ih.doctorapp.bean;

import java.io.Serializable;
import java.util.List;

public class BaseReplyH5Bean implements Serializable {

    /**
     * Every device measurement is held as text, so numbers must be turned into strings before they
     * are set, e.g. String.valueOf(1080).
     */
    public String brand;
    public String model;
    public String pixelRatio;
    public String screenWidth;
    public String screenHeight;
    public String statusBarHeight;

    public String version;
    /**
     * The capitalised name is kept exactly as written by serializers that work from fields, and
     * its accessors are getSDKVersion and setSDKVersion.
     */
    public String SDKVersion;
    /**
     * Stays null unless set, so a reply holding only url leaves this empty.
     */
    public List<String> urls;


    /**
     * Defaults to 0 when not set, so an unset code and a code of 0 cannot be told apart.
     */
    public int code;
    public String url;

    /**
     * Defaults to false.
     */
    public boolean result;

    /**
     * Held as text, not as a number, so any unit or format is whatever the caller writes.
     */
    public String duration;




    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPixelRatio() {
        return pixelRatio;
    }

    public void setPixelRatio(String pixelRatio) {
        this.pixelRatio = pixelRatio;
    }

    public String getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(String screenWidth) {
        this.screenWidth = screenWidth;
    }

    public String getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(String screenHeight) {
        this.screenHeight = screenHeight;
    }

    public String getStatusBarHeight() {
        return statusBarHeight;
    }

    public void setStatusBarHeight(String statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
    }


    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSDKVersion() {
        return SDKVersion;
    }

    public void setSDKVersion(String SDKVersion) {
        this.SDKVersion = SDKVersion;
    }


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }


    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
}
