/*
 * Applies the photo upload result. A null result shows a toast and keeps the previous imageUrl;
 * otherwise the new URL is stored and loaded into iv_photo.
 */
package com.allenia.ih.doctorapp.ui.activity

import android.widget.ImageView
import com.renvovik.android.widget.load
import com.allenia.ih.doctorapp.R
import com.allenia.ih.doctorapp.entity.UploadResult

class PhotoHandler(private val observer: ImageUploadObserver) : Function1<UploadResult?, Unit> {
  override fun invoke(result: UploadResult?) {
    if (result == null) {
      observer.activity.showToast("上传失败")
    } else {
      observer.activity.viewModel.imageUrl.set(result.url)
      observer.activity.findViewById<ImageView>(R.id.iv_photo).load(result.url)
    }
  }
}
