/*
 * Applies the upload result for the back of the ID card. A null result shows a toast and keeps the
 * old URL; otherwise idCardImageBackUrl is set and the image is loaded into iv_id_card_back.
 */
package com.allenia.ih.doctorapp.ui.activity

import android.widget.ImageView
import com.renvovik.android.widget.load
import com.allenia.ih.doctorapp.R
import com.allenia.ih.doctorapp.entity.UploadResult

class IdCardBackHandler(private val observer: IdCardImageBackUploadObserver) : Function1<UploadResult?, Unit> {
  override fun invoke(result: UploadResult?) {
    if (result == null) {
      observer.activity.showToast("上传失败")
    } else {
      observer.activity.viewModel.idCardImageBackUrl.set(result.url)
      observer.activity.findViewById<ImageView>(R.id.iv_id_card_back).load(result.url)
    }
  }
}
