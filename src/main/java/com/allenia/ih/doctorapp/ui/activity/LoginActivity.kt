/*
 * Runs the login screen. initView can log in straight away from intent extras, and it wires field
 * validation, the password-visibility toggle and the submit button to LoginViewModel.
 * createObserver reacts to that view model's LiveData. A login result arrives through loginStatue,
 * and parseStatue routes it to a success callback or a failure callback. On failure, a User
 * payload is still saved and registered for push, and its errCode then picks the next screen. The
 * view model's "test" value is copied to App and written through SPUtils.
 */
package com.allenia.ih.doctorapp.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer

import com.renvovik.android.utils.RegexUtil
import com.renvovik.android.utils.SPUtils
import com.renvovik.android.widget.setShowPassword
import com.renvovik.products.base.App
import com.renvovik.products.base.BaseActivity
import com.allenia.ih.doctorapp.R
import com.allenia.ih.doctorapp.webview.NormalWebViewActivity
import com.allenia.ih.doctorapp.widght.EditTextView
import com.allenia.ih.doctorapp.databinding.ActivityLoginBinding
import com.allenia.ih.doctorapp.entity.User
import com.allenia.ih.doctorapp.ui.viewmodel.LoginViewModel

class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>() {

    override fun layoutId(): Int = R.layout.activity_login

    override fun isShowBack() = false

    override fun initView(savedInstanceState: Bundle?) {
        //不是任务栈根页面时直接关闭
        if (!isTaskRoot) {
            finish()
            // Returning here skips all the listener and observer wiring below, so a finishing
            // duplicate instance sets up nothing.
            return
        }
        intent?.let {
            //携带账号密码时直接登录
            val phone = it.getStringExtra("phone")
            // The auto-login runs only when a "phone" extra exists. The password extra may still
            // be null, and it is passed on unchecked.
            if (phone != null) {
                viewModel.username.set(phone)
                viewModel.password.set(it.getStringExtra("password"))
                // This login call does not return a result. The outcome arrives later through
                // loginStatue, which is handled in createObserver.
                viewModel.login()
            }
        }
        bing.viewModel = viewModel
        // btn_back is the submit button. It checks the username first, then the password. A failed
        // check marks that field invalid, shows a toast and returns before login is called.
        findViewById<Button>(R.id.btn_back).setOnClickListener {
            if (viewModel.username.get().isNullOrBlank()) {
                findViewById<EditTextView>(R.id.et_username).setValidate(false)
                showToast("手机号不能为空")
                return@setOnClickListener
            }
            if (viewModel.password.get().isNullOrBlank()) {
                findViewById<EditTextView>(R.id.et_password).setValidate(false)
                showToast("密码不能为空")
                return@setOnClickListener
            }
            // Here only non-blank input is required. For example, a username "123" passes this
            // step even though the text watcher marks its format invalid.
            findViewById<EditTextView>(R.id.et_username).setValidate(true)
            findViewById<EditTextView>(R.id.et_password).setValidate(true)
            viewModel.login()
        }

        findViewById<EditTextView>(R.id.et_username).setIcons(R.mipmap.ic_user, R.mipmap.ic_ok, R.mipmap.ic_error)
        // Both onTextChanged and afterTextChanged run validateMobileNo, so the field's mark always
        // matches its latest text.
        findViewById<EditTextView>(R.id.et_username).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                findViewById<EditTextView>(R.id.et_username).setValidate(RegexUtil.validateMobileNo(s.toString()))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<EditTextView>(R.id.et_username).setValidate(RegexUtil.validateMobileNo(s.toString()))
            }

        })

        // The password field has only a leading icon, with no ok or error icons. Its validity
        // therefore only controls state, not a trailing symbol.
        findViewById<EditTextView>(R.id.et_password).setIcons(R.mipmap.ic_password, null, null)
        findViewById<EditTextView>(R.id.et_password).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any non-empty text counts as valid. For example, "a" is valid and "" is invalid.
                findViewById<EditTextView>(R.id.et_password).setValidate(!(s.isNullOrEmpty()))
            }
        })
        findViewById<ImageView>(R.id.iv_show_re_password).setOnClickListener {
            // This only flips the LiveData value. The observer on showPassword in createObserver
            // applies the change to the password field.
            viewModel.showPassword.value = !viewModel.showPassword.value!!

        }
        findViewById<TextView>(R.id.tv_forget).setOnClickListener {
            startActivity(ChangePwdInputPhoneActivity::class.java)
        }
        findViewById<TextView>(R.id.tv_register).setOnClickListener {
            startActivity(RegisterInputPhoneActivity::class.java)
        }
    }

    override fun createObserver() {
        // The test value is kept in two places: in App through setTest, and under the key "test"
        // through SPUtils.
        viewModel.test.observe(this, Observer {
            App.setTest(it)
            SPUtils.put(this@LoginActivity, "test", it)
        })
        viewModel.showPassword.observe(this, Observer {
            findViewById<EditTextView>(R.id.et_password).setShowPassword(it)
        })
        viewModel.loginStatue.observe(this, Observer {
            // On success the user is saved and push registered with its unionId before
            // NormalWebViewActivity opens and this screen finishes.
            parseStatue(it, {
                viewModel.saveUser(it)
                (application as App).registerPush(it.unionId)
                startActivity(NormalWebViewActivity::class.java)
                finish()
            }, {
                // A failed login can still carry a User. It is saved and push-registered like a
                // success. Then errCode 19404 opens AuthActivity, 19405 opens SubSuccessActivity,
                // and any other code goes to onHandlerError. In this failure path the login screen
                // is not finished.
                if (it.data != null && it.data is User) {
                    val user = it.data as User
                    viewModel.saveUser(user)
                    (application as App).registerPush(user.unionId)
                    when (it.errCode) {
                        19404 -> {
                            startActivity(AuthActivity::class.java)
                        }
                        19405 -> {
                            startActivity(SubSuccessActivity::class.java)
                        }

                        else -> {
                            onHandlerError(it)
                        }
                    }
                } else {
                    // Without a User payload, nothing is saved or registered. Only the error
                    // handler runs.
                    onHandlerError(it)
                }
            })
        })
    }
}
