/*
 * Opens the single image picker for the job title image once permission is granted. The chosen
 * image is handled by a JobTitlePickCallback constructed with this listener.
 */
package com.allenia.ih.doctorapp.ui.activity

import android.view.View
import com.renvovik.android.widget.sinPick
import com.renvovik.widget.WeChatPresenter
import com.ypx.imagepicker.ImagePicker

class JobTitleClickListener(val activity: AuthActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Opens only if requestPermission returns true, and unlike the photo picker, no crop
        // settings are given here.
        if (activity.requestPermission(this)) {
            ImagePicker
                .withMulti(WeChatPresenter())
                .sinPick(activity, JobTitlePickCallback(this))
        }
    }
}
