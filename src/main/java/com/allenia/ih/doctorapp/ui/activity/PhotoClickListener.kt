/*
 * Opens the picker for the profile photo with cropping, after a permission check on AuthActivity.
 * The cropped result goes to PhotoPickCallback, which receives this listener and reaches the
 * activity through its public activity property.
 */
package com.allenia.ih.doctorapp.ui.activity

import android.view.View
import com.renvovik.widget.WeChatPresenter
import com.ypx.imagepicker.ImagePicker
import com.ypx.imagepicker.bean.MimeType

class PhotoClickListener(val activity: AuthActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Opens only if requestPermission returns true.
        if (activity.requestPermission(this)) {
            // Picks non-GIF images with the camera shown, cropped to 101:133 and not saved in
            // DCIM.
            ImagePicker
                .withMulti(WeChatPresenter())
                .setColumnCount(4)
                .mimeTypes(MimeType.ofImage())
                .filterMimeTypes(MimeType.GIF)
                .cropSaveInDCIM(false)
                .setCropRatio(101, 133)
                .showCamera(true)
                .setVideoSinglePick(false)
                .crop(activity, PhotoPickCallback(this))
        }
    }
}
