// Stand-in for the image picker library com.ypx.imagepicker (not served): the picture types a pick may return.
package com.ypx.imagepicker.bean;

import java.util.EnumSet;
import java.util.Set;

/**
 * Only picture types; the real enum also lists video types.
 */
public enum MimeType {
    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), BMP("image/bmp"), WEBP("image/webp");

    public final String mime;

    MimeType(String mime) {
        this.mime = mime;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.allOf(MimeType.class);
    }

    /** The type of a MIME string, or null when it is none of these. */
    public static MimeType of(String mime) {
        for (MimeType t : values()) {
            if (t.mime.equalsIgnoreCase(mime)) return t;
        }
        return null;
    }
}
