/*
 * Picker callback that makes a picked path the view model's imageLocal value; on failure it shows
 * a toast and leaves that value unchanged.
 */
package com.allenia.ih.doctorapp.ui.activity

import com.renvovik.android.widget.Sin

class ImagePickCompleteCallback(private val activity: AuthActivity) : Sin() {
    override fun onSuccess(path: String) {
        activity.viewModel.imageLocal.value = path
    }

    override fun onError() {
        activity.showToast("选择头像出错")
    }
}
