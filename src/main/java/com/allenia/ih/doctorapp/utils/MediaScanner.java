/*
 * Asks the system media scanner to index one file path as soon as the object is built.
 */
package com.allenia.ih.doctorapp.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Adds a saved file to the media library so that the gallery shows it.
 */
public class MediaScanner {
    public final String path;

    public MediaScanner(Context context, String path) {
        this.path = path;
        // With no MIME types the scanner works the type out from the file extension, and with no
        // callback the caller is never told when the scan finishes.
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }
}
