// Stand-in for the image picker library com.ypx.imagepicker (not served): one picked file.
package com.ypx.imagepicker.bean;

public class ImageItem {
    /** Local file of the picked picture. */
    private final String path;
    /** Local file of the cropped picture; the picked file itself when no crop was asked for. */
    private final String cropUrl;

    public ImageItem(String path, String cropUrl) {
        this.path = path;
        this.cropUrl = cropUrl;
    }

    public String getPath() {
        return path;
    }

    public String getCropUrl() {
        return cropUrl;
    }
}
