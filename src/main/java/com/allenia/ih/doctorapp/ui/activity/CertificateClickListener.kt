/*
 * Click listener that opens the single image picker only after AuthActivity.requestPermission
 * returns true, passing itself to that check. The picked image goes to a CertificatePickCallback
 * built with this listener.
 */
package com.allenia.ih.doctorapp.ui.activity

import android.view.View
import com.renvovik.android.widget.sinPick
import com.renvovik.widget.WeChatPresenter
import com.ypx.imagepicker.ImagePicker

class CertificateClickListener(val activity: AuthActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.requestPermission(this)) {
            ImagePicker
                .withMulti(WeChatPresenter())
                .sinPick(activity, CertificatePickCallback(this))
        }
    }
}
