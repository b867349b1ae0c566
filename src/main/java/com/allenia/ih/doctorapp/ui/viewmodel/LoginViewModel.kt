/*
 * Holds the login form's bound fields and its icon and visibility flags. login sends the username
 * and password through the repository and posts the User result to loginStatue.
 */
package com.allenia.ih.doctorapp.ui.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.renvovik.network.ViewState
import com.renvovik.products.base.App
import com.renvovik.products.base.BaseViewModel
import com.allenia.ih.doctorapp.entity.User

class LoginViewModel : BaseViewModel() {

    //双向绑定，用户名
    var username = ObservableField("")

    //双向绑定，密码
    var password = ObservableField("")

    //显示用户名图标
    var showUserIcon = ObservableField(true)

    //显示密码小图标
    var showPasswordIcon = ObservableField(true)

    //显示密码
    var showPassword = MutableLiveData(false)

    //显示测试用
    var test = MutableLiveData(App.test)

    //登录状态
    var loginStatue = MutableLiveData<ViewState<User>>()

    /**
     * toString on get() turns a null field into the text "null" instead of failing.
     */
    fun login() = launch(repository.login(username.get().toString(), password.get().toString()), loginStatue, true)
}
