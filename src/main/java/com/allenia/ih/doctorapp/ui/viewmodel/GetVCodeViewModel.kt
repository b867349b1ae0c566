package com.allenia.ih.doctorapp.ui.viewmodel

/**
 * 获取验证码
 */
class GetVCodeViewModel : BaseSettingPasswordViewModel() {

    /**
     * 获取注册的验证码
     */
    fun getVCode() = launch(repository.sendRegisterValidateCode("${phone.value}"), getCodeState, true)

    /**
     * 验证注册的验证码
     */
    fun validateCode() =
        launch(repository.validateRegisterCode("${phone.value}", vcode.get()!!), validateCodeState, true)
}
