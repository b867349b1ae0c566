/*
 * Applies the upload result for the front ID card image. A null result shows a toast; otherwise
 * the URL is stored and wxocr is called instead of loading a preview.
 */
package com.allenia.ih.doctorapp.ui.activity

import com.allenia.ih.doctorapp.entity.UploadResult

class IdCardHandler(private val observer: IdCardImageUploadObserver) : Function1<UploadResult?, Unit> {
  override fun invoke(result: UploadResult?) {
    if (result == null) {
      observer.activity.showToast("上传失败")
    } else {
      observer.activity.viewModel.idCardImageUrl.set(result.url)
      observer.activity.viewModel.wxocr()
    }
  }
}
