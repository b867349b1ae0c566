/*
 * Registers an account from the phone number and re-entered password, and publishes the request's
 * state through settingSuccessStatue.
 */
package com.allenia.ih.doctorapp.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.renvovik.network.ViewState

class SettingPasswordViewModel: BaseSettingPasswordViewModel(){
    var settingSuccessStatue = MutableLiveData<ViewState<Any>>()

    /**
     * rePassword must be non-null here, or the !! throws.
     */
    fun register(){
        launch(
            repository.register(
                "${phone.value}",
                rePassword.get()!!,
                "${phone.value}"
            ), settingSuccessStatue, true
        )
    }

}
