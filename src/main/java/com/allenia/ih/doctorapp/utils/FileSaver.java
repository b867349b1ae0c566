/*
 * The directory must already exist, since nothing here creates it. An existing file with the same
 * name is overwritten, and try-with-resources closes the stream even when an exception propagates
 * to the caller.
 */
package com.allenia.ih.doctorapp.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a bitmap to a JPEG file.
 */
public class FileSaver {

    /** Saves bitmap as dir/name.jpg and returns the file's path. */
    public static String saveBitmap(Bitmap bitmap, String dir, String name) throws IOException {
        File file = new File(dir, name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file.getPath();
    }
}
