/*
 * Holds shared state and checks for screens that send a verification code and set a password.
 * Subclasses make the network requests and post results into getCodeState and validateCodeState,
 * while the data-bound fields here feed the local checks. After a code is sent, sendSuccess
 * disables the send button and counts down on a Timer thread, then restores it through
 * enableGetVCodeBtn. validateVCode and validatePassword each report either an error message or a
 * true success flag.
 */
package com.allenia.ih.doctorapp.ui.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.renvovik.android.utils.RegexUtil
import com.renvovik.network.ViewState
import com.renvovik.products.base.BaseViewModel
import java.util.Timer
import java.util.TimerTask

open class BaseSettingPasswordViewModel : BaseViewModel() {


    // 获取验证码
    var getCodeState = MutableLiveData<ViewState<Any>>()

    // 验证验证码
    var validateCodeState = MutableLiveData<ViewState<Any>>()

    // 手机号码
    var phone = MutableLiveData<String>()


    // 双向绑定，设置密码
    var password = ObservableField<String>()


    // 双向绑定，确认密码
    var rePassword = ObservableField<String>()


    // 控制眼睛是否显示
    var showPassword = MutableLiveData(false)

    // 控制确认密码输入框，眼睛是否显示
    var showRePassword = MutableLiveData(false)

    // 获取验证码按钮是否可用
    var enabledSend = ObservableField<Boolean>()

    // 验证码按钮默认文字
    val defaultString = "重新发送"

    // 验证码按钮显示的文字
    var btnMessage = ObservableField(defaultString)

    // 设置密码错误
    var settingPasswordError = MutableLiveData<String>()

    // 设置密码成功
    var settingPasswordSuccess = MutableLiveData<Boolean>()

    // 输入的验证码，双向绑定
    var vcode = ObservableField<String>()

    // 验证码错误
    var codeError: MutableLiveData<String> = MutableLiveData()

    // 验证验证码成功
    var validateCodeSuccess = MutableLiveData<Boolean>()


    // 1 分钟倒计时
    private val leftTime: Long = 60

    fun sendSuccess() {
        // 设置定时器
        val timer = Timer()
        // Each tick shows the current value and then decrements it, so the label runs from 60s
        // down to 0s. The button comes back on the 62nd tick, when time reaches -1.
        var time = leftTime
        enabledSend.set(false)
        val task: TimerTask = object : TimerTask() {
            override fun run() {
                if (time < 0) {
                    enableGetVCodeBtn()
                    timer.cancel()
                    timer.purge()
                } else {
                    btnMessage.set("${time}s")
                }
                time--
            }
        }
        timer.schedule(task, time, 1000)
    }

    /**
     * 使能发送验证码按钮
     */
    fun enableGetVCodeBtn() {
        btnMessage.set(defaultString)
        enabledSend.set(true)
    }

    // 验证验证码
    fun validateVCode() {
        if (vcode.get().isNullOrEmpty()) {
            codeError.value = "验证码不能为空"
            return
        }
        validateCodeSuccess.value = true
    }

    // 验证设置密码
    fun validatePassword() {
        if (password.get().isNullOrEmpty()) {
            settingPasswordError.value = "密码不能为空"
            return
        }
        // Order matters: emptiness is checked before the pattern, and the match check runs only
        // after both fields pass, so the first rule that fails is the one shown.
        if (!RegexUtil.validatePassword(password.get().toString())) {
            settingPasswordError.value = "密码8-18位含字母、数字和特殊字符"
            return
        }

        if (rePassword.get().isNullOrEmpty()) {
            settingPasswordError.value = "确认密码不能为空"
            return
        }

        if (password.get() != rePassword.get()) {
            settingPasswordError.value = "两次密码不一致"
            return
        }
        settingPasswordSuccess.value = true
    }
}
