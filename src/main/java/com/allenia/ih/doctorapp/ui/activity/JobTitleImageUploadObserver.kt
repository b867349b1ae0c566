/*
 * Each job title upload state is passed to AuthActivity.parseStatue along with a freshly built
 * JobTitleHandler that holds this observer.
 */
package com.allenia.ih.doctorapp.ui.activity

import androidx.lifecycle.Observer
import com.renvovik.network.ViewState
import com.allenia.ih.doctorapp.entity.UploadResult

/**
 * Relays job title image upload states to the activity's parseStatue handling.
 */
class JobTitleImageUploadObserver(val activity: AuthActivity) :
    Observer<ViewState<UploadResult>> {
  override fun onChanged(state: ViewState<UploadResult>) {
    activity.parseStatue(
        state, JobTitleHandler(this)
    )
  }
}
