/*
 * Applies the upload result for the back vocational image. A null result shows a toast and keeps
 * the previous URL; otherwise vocationalImageBackUrl is set and the image is loaded into
 * iv_vocational_back.
 */
package com.allenia.ih.doctorapp.ui.activity

import android.widget.ImageView
import com.renvovik.android.widget.load
import com.allenia.ih.doctorapp.R
import com.allenia.ih.doctorapp.entity.UploadResult

class VocationalBackHandler(private val observer: VocationalImageBackUploadObserver) :
    Function1<UploadResult?, Unit> {
  override fun invoke(result: UploadResult?) {
    if (result == null) {
      observer.activity.showToast("上传失败")
    } else {
      observer.activity.viewModel.vocationalImageBackUrl.set(result.url)
      observer.activity.findViewById<ImageView>(R.id.iv_vocational_back).load(result.url)
    }
  }
}
