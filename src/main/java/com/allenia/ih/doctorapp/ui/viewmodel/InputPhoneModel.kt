/*
 * Checks a bound phone number and signals the inherited inputError or inputSuccess. A null or
 * empty value fails before the mobile-number pattern is tried.
 */
package com.allenia.ih.doctorapp.ui.viewmodel

import androidx.databinding.ObservableField
import com.renvovik.android.utils.RegexUtil
import com.renvovik.products.base.BaseViewModel

/**
 * 输入手机号
 */
class InputPhoneModel : BaseViewModel() {

    var phone = ObservableField<String>()

    fun validatePhone() {
        if (phone.get().isNullOrEmpty() || !RegexUtil.validateMobileNo(phone.get())) {
            inputError.value = "请输入正确电话号码"
            return
        }
        inputSuccess.value = true
    }
}
