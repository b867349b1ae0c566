/*
 * Receives the picker's result for the profile photo and writes the crop path into the activity's
 * view model, reaching it through the listener that started the pick.
 */
package com.allenia.ih.doctorapp.ui.activity

import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.data.OnImagePickCompleteListener

class PhotoPickCallback(private val listener: PhotoClickListener) :
    OnImagePickCompleteListener {
    override fun onImagePickComplete(items: ArrayList<ImageItem>) {

        // Only the first picked item's cropped path is used; any others are ignored.
        listener.activity.viewModel.imageLocal.value = items[0].cropUrl
    }
}
