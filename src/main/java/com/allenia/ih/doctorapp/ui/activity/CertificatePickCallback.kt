/*
 * Stores the picked certificate image path in the view model's certificateImageLocal, or shows an
 * error toast when picking fails.
 */
package com.allenia.ih.doctorapp.ui.activity

import com.renvovik.android.widget.Sin

class CertificatePickCallback(private val listener: CertificateClickListener) : Sin() {
    override fun onSuccess(path: String) {
        listener.activity.viewModel.certificateImageLocal.value = path
    }

    override fun onError() {
        listener.activity.showToast("选择资格证头像页出错")
    }
}
