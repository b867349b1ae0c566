/*
 * Handles clicks for the back page of the vocational licence. Once permission is granted, it opens
 * the single picker through sinPick, and the anonymous Sin callback either stores the picked path
 * in vocationalImageBackLocal or shows a toast.
 */
package com.allenia.ih.doctorapp.ui.activity

import android.view.View
import com.renvovik.android.widget.Sin
import com.renvovik.android.widget.sinPick
import com.renvovik.widget.WeChatPresenter
import com.ypx.imagepicker.ImagePicker

class VocationalBackClickListener(private val activity: AuthActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Nothing opens when requestPermission returns false.
        if (activity.requestPermission(this)) {
            ImagePicker.withMulti(WeChatPresenter())
                .sinPick(activity, object :
                    Sin() {
                    // Only the back-page path is set; the front-page and ID card fields are left
                    // unchanged.
                    override fun onSuccess(path: String) {
                        activity.viewModel.vocationalImageBackLocal.value = path
                    }

                    // On failure the field keeps its previous value and only a toast is shown.
                    override fun onError() {
                        activity.showToast("选择执业证信息页出错")
                    }
                })
        }
    }
}
