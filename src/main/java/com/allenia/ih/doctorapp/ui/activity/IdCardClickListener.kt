/*
 * Lets the user pick the front image of the ID card. After the permission check, it opens the
 * single picker and stores the chosen path in the view model's idCardImageLocal, or shows a toast
 * when picking fails.
 */
package com.allenia.ih.doctorapp.ui.activity

import android.view.View
import com.renvovik.android.widget.Sin
import com.renvovik.android.widget.sinPick
import com.renvovik.widget.WeChatPresenter
import com.ypx.imagepicker.ImagePicker

class IdCardClickListener(private val activity: AuthActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The picker opens only when requestPermission() returns true; otherwise this click opens
        // nothing.
        if (activity.requestPermission(this)) {
            ImagePicker.withMulti(WeChatPresenter())
                .sinPick(activity, object :
                    Sin() {
                    override fun onSuccess(path: String) {
                        // Only the front-side ID card path is set; the back side is untouched.
                        activity.viewModel.idCardImageLocal.value = path
                    }

                    override fun onError() {
                        // On failure the field keeps its previous path, and only the toast is
                        // shown.
                        activity.showToast("选择身份证正面照出错")
                    }
                })
        }
    }
}
