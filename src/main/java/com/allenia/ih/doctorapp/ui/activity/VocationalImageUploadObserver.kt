/*
 * Observes vocational image upload states and forwards each one to AuthActivity.parseStatue with a
 * VocationalUploadHandler built from this observer.
 */
package com.allenia.ih.doctorapp.ui.activity

import androidx.lifecycle.Observer
import com.renvovik.network.ViewState
import com.allenia.ih.doctorapp.entity.UploadResult

class VocationalImageUploadObserver(val activity: AuthActivity) : Observer<ViewState<UploadResult>> {
    /**
     * A new handler is built per state, and no error handler is passed.
     */
    override fun onChanged(viewState: ViewState<UploadResult>) {
        activity.parseStatue(viewState, VocationalUploadHandler(this))
    }

}
