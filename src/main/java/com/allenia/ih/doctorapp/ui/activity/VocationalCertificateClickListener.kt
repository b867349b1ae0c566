/*
 * Picks the back page image of the certificate. After the permission check, sinPick opens a single
 * picker whose callback writes the path to vocationalCertificateImageBackLocal, or shows a toast
 * on failure.
 */
package com.allenia.ih.doctorapp.ui.activity

import android.view.View
import com.renvovik.android.widget.Sin
import com.renvovik.android.widget.sinPick
import com.renvovik.widget.WeChatPresenter
import com.ypx.imagepicker.ImagePicker

class VocationalCertificateClickListener(private val activity: AuthActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The picker opens only when requestPermission() returns true; otherwise this click opens
        // nothing.
        if (activity.requestPermission(this)) {
            ImagePicker.withMulti(WeChatPresenter())
                .sinPick(activity, object :
                    Sin() {
                    override fun onSuccess(path: String) {
                        // Only the certificate back-page path is set; the other image fields are
                        // left unchanged.
                        activity.viewModel.vocationalCertificateImageBackLocal.value = path
                    }

                    override fun onError() {
                        // On failure the stored path is not touched, so an image picked earlier
                        // stays selected.
                        activity.showToast("选择资格证信息页出错")
                    }
                })
        }
    }
}
