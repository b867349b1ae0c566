/*
 * On click, opens the image picker with a WeChatPresenter once the activity's permission check
 * passes, and hands the result to an ImagePickCompleteCallback bound to the same activity.
 */
package com.allenia.ih.doctorapp.ui.activity

import android.view.View
import com.renvovik.android.widget.sinPick
import com.renvovik.widget.WeChatPresenter
import com.ypx.imagepicker.ImagePicker

class ImagePickClickListener(private val activity: AuthActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (activity.requestPermission(this)) {
            ImagePicker.withMulti(WeChatPresenter())
                .sinPick(activity, ImagePickCompleteCallback(activity))
        }
    }
}
