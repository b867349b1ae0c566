/*
 * Adapts the picker's list result to a single path for onSuccess or onError. sinPick caps the
 * picker at one item and shows the camera option.
 */
package com.renvovik.android.widget

import android.app.Activity
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.builder.MultiPickerBuilder
import com.ypx.imagepicker.data.OnImagePickCompleteListener

/**
 * Callback of a single-picture pick: the path of the picked file, or an error when none came back.
 */
abstract class Sin : OnImagePickCompleteListener {
    open fun onSuccess(path: String) {}

    open fun onError() {}

    override fun onImagePickComplete(items: ArrayList<ImageItem>) {
        // Items after the first are ignored, and an empty list gives a null path.
        val path = items.firstOrNull()?.path
        if (path.isNullOrEmpty()) onError() else onSuccess(path)
    }
}

/**
 * Picks one picture, from the pictures or the camera, and hands its path to callback.
 */
fun MultiPickerBuilder.sinPick(activity: Activity, callback: Sin) {
    // setMaxCount(1) means the list normally holds at most one item.
    setMaxCount(1).showCamera(true).pick(activity, callback)
}
