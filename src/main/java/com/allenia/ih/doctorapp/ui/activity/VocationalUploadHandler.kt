/*
 * Handles a vocational image upload result: a null result shows a failure toast, otherwise the
 * returned URL is stored in the view model and loaded into the vocational ImageView.
 */
package com.allenia.ih.doctorapp.ui.activity

import android.widget.ImageView
import com.renvovik.android.widget.load
import com.allenia.ih.doctorapp.R
import com.allenia.ih.doctorapp.entity.UploadResult

class VocationalUploadHandler(private val observer: VocationalImageUploadObserver) :
    (UploadResult?) -> Unit {
    override fun invoke(result: UploadResult?) {
        if (result == null) {
            observer.activity.showToast("上传失败")
            return
        }
        observer.activity.viewModel.vocationalImageUrl.set(result.url)
        val ivVocational: ImageView = observer.activity.findViewById(R.id.iv_vocational)
        ivVocational.load(result.url)
    }
}
