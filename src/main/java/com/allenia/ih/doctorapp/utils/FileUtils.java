/*
 * Builds the folder path from the external storage root, and deletes a file only when the path
 * names a regular file.
 */
package com.allenia.ih.doctorapp.utils;

import android.os.Environment;

import java.io.File;

/**
 * The app's folder on shared storage, where saved pictures, downloads and recordings go.
 */
public class FileUtils {

    /** The folder path, ending with a separator. */
    public static String getDirectory() {
        return Environment.getExternalStorageDirectory().getPath() + File.separator + "DoctorApp" + File.separator;
    }

    public static boolean delete(String path) {
        if (path == null || path.isEmpty()) return false;
        File file = new File(path);
        // Returns false for a missing path or a directory, because isFile is checked first and
        // delete never runs on them.
        return file.isFile() && file.delete();
    }
}
