package com.allenia.ih.doctorapp.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.allenia.ih.doctorapp.bean.AppException
import com.renvovik.network.ViewState
import com.renvovik.products.base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * VM of DemoActivity: downloads an image and reports its size in bytes, or the failure.
 */
class MainViewModel : BaseViewModel() {

    var downImageState = MutableLiveData<ViewState<Int>>()

    fun downImage(url: String) {
        repository.downloadImg(url)
            .map { it.bytes().size }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ downImageState.value = ViewState.onAppSuccess(it) },
                { downImageState.value = ViewState.onAppError(AppException().apply { errorMsg = it.message }) })
    }
}
