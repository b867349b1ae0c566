/*
 * Stores the picked job title image path in the view model's jobTitleImageLocal, or shows an error
 * toast when picking fails.
 */
package com.allenia.ih.doctorapp.ui.activity

import com.renvovik.android.widget.Sin

class JobTitlePickCallback(private val listener: JobTitleClickListener) : Sin() {
    override fun onSuccess(path: String) {
        listener.activity.viewModel.jobTitleImageLocal.value = path
    }

    override fun onError() {
        listener.activity.showToast("选择医师职称证照片出错")
    }
}
