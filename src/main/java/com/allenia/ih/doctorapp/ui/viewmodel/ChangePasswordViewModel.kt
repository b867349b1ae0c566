package com.allenia.ih.doctorapp.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renvovik.network.ViewState

/**
 * Handles the password change: sends and validates a code for phone, then submits the new password
 * with the same phone and code. Each result is posted to its own ViewState LiveData.
 */
class ChangePasswordViewModel : BaseSettingPasswordViewModel() {

    // 设置好密码验证码的最后一个请求
    var settingPasswordStatus = MutableLiveData<ViewState<Any>>()

    /**
     * 获取修改密码的验证码
     */
    fun getVCode() = launch(repository.sendChangePasswordValidateCode("${phone.value}"), getCodeState, true)

    /**
     * 验证修改密码的验证码
     */
    fun validateChangePasswordCode() =
        launch(repository.validateChangePasswordCode(phone.value!!, vcode.get()!!), validateCodeState, true)

    /**
     * 修改密码
     */
    fun changePassword() =
        launch(repository.changePassword(password.get()!!, phone.value!!, vcode.get()!!), settingPasswordStatus, true)
}
