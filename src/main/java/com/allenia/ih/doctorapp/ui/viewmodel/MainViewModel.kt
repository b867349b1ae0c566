/*
 * Holds the download state as LiveData; because the field is a var, reassigning it leaves existing
 * observers attached to the old instance.
 */
package com.allenia.ih.doctorapp.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renvovik.network.ViewState
import com.renvovik.products.base.BaseViewModel

/**
 * VM of DemoActivity: the state of an image download, which the screen reports.
 */
class MainViewModel : BaseViewModel() {

    var downImageState = MutableLiveData<ViewState<Int>>()
}
