/*
 * Observes ID card extraction results and routes each state through AuthActivity.parseStatue. It
 * passes both a success handler tied to this observer and the single IdCardErrorHandler value,
 * which is shared by every call.
 */
package com.allenia.ih.doctorapp.ui.activity

import androidx.lifecycle.Observer
import com.renvovik.network.ViewState
import com.allenia.ih.doctorapp.entity.IdCard

/**
 * 身份证信息提取结果监听
 */
class IdCardWxOcrObserver(val activity: AuthActivity) : Observer<ViewState<IdCard>> {
    /**
     * A new success handler is built for each emitted state; extraction errors go to
     * IdCardErrorHandler, which ignores them.
     */
    override fun onChanged(viewState: ViewState<IdCard>) {
        activity.parseStatue(viewState, IdCardSuccessHandler(this), IdCardErrorHandler)
    }
}
