/*
 * Each upload state observed here is handed to AuthActivity.parseStatue together with a new
 * VocationalHandler that holds this observer.
 */
package com.allenia.ih.doctorapp.ui.activity

import androidx.lifecycle.Observer
import com.renvovik.network.ViewState
import com.allenia.ih.doctorapp.entity.UploadResult

/**
 * Relays vocational image upload states to the activity's parseStatue handling.
 */
class VocationalImageUploadAgainObserver(val activity: AuthActivity) :
    Observer<ViewState<UploadResult>> {
  override fun onChanged(state: ViewState<UploadResult>) {
    activity.parseStatue(
        state, VocationalHandler(this)
    )
  }
}
