/*
 * Applies the upload result for the image shown in iv_vocational_certificate. A null result shows
 * a toast and keeps the old URL; otherwise the URL is stored in vocationalCertificateImageBackUrl
 * and loaded into that view.
 */
package com.allenia.ih.doctorapp.ui.activity

import android.widget.ImageView
import com.renvovik.android.widget.load
import com.allenia.ih.doctorapp.R
import com.allenia.ih.doctorapp.entity.UploadResult

class VocationalCertificateHandler(private val observer: VocationalCertificateImageBackUploadObserver) :
    Function1<UploadResult?, Unit> {
  override fun invoke(result: UploadResult?) {
    if (result == null) {
      observer.activity.showToast("上传失败")
    } else {
      observer.activity.viewModel.vocationalCertificateImageBackUrl.set(result.url)
      observer.activity.findViewById<ImageView>(R.id.iv_vocational_certificate).load(result.url)
    }
  }
}
