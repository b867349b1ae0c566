/*
 * Registers the app's Glide module for the generated API, with manifest module parsing turned off.
 */
package com.allenia.ih.doctorapp.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * app网络图片加载
 */
@GlideModule
public class MyAppGlideModule extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
