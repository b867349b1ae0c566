/*
 * Groups of runtime permissions, one array per feature. Every group includes external storage read
 * and write; CAMERA and AUDIO add their device permission, and STARTUP adds phone state.
 */
package com.allenia.ih.doctorapp.utils;

import android.Manifest;

/**
 * The permission sets that the web screen asks for.
 */
public class Permissions {
    public static final String[] CAMERA = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] AUDIO = {Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] SHARE = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] STARTUP = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
}
