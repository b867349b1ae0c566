/*
 * Drives a password reset screen keyed by a phone number. When it is started with a "phone" extra,
 * it stores the number in the view model and immediately requests a verification code. The reset
 * button asks the view model to validate the code, and the view model reports each step as
 * observed state, so the observers chain the next call. A successful code check triggers password
 * validation, a successful password validation triggers the change request, and a successful
 * change shows a toast and closes the screen. Failures are shown as a snackbar anchored to the
 * toolbar. Two icons flip visibility flags, which observers apply to the matching password fields.
 */
package com.allenia.ih.doctorapp.ui.activity

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.renvovik.android.widget.setShowPassword
import com.renvovik.products.base.BaseActivity
import com.allenia.ih.doctorapp.R
import com.allenia.ih.doctorapp.databinding.ActivityChangePasswordBinding
import com.allenia.ih.doctorapp.ui.viewmodel.ChangePasswordViewModel

class ChangePasswordActivity :
    BaseActivity<ChangePasswordViewModel, ActivityChangePasswordBinding>() {
    override fun layoutId(): Int = R.layout.activity_change_password

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.iv_show_password).setOnClickListener {
            // The `!!` requires showPassword to already hold a value; if it is null, the click
            // throws instead of toggling.
            viewModel.showPassword.value = !viewModel.showPassword.value!!
        }

        findViewById<ImageView>(R.id.iv_show_re_password).setOnClickListener {
            viewModel.showRePassword.value = !viewModel.showRePassword.value!!
        }

        findViewById<Button>(R.id.btn_reset_password).setOnClickListener {
            if (viewModel.password.get().isNullOrEmpty()) {
                showToast("密码不能为空")
            } else if (viewModel.rePassword.get().isNullOrEmpty()) {
                showToast("确认密码不能为空")
            } else if (viewModel.password.get() != viewModel.rePassword.get()) {
                showToast("两次密码不一致")
            } else {
                viewModel.validateChangePasswordCode()
            }
        }

        findViewById<TextView>(R.id.tv_get_vcode).setOnClickListener { viewModel.getVCode() }
        // Replaces the listener set on the same button above
        findViewById<Button>(R.id.btn_reset_password).setOnClickListener { viewModel.validateVCode() }

        setTitle("修改密码")

        // Giving the binding the view model lets the layout's expressions read and write its
        // observable fields.
        bing.viewModel = viewModel

        // Without the extra, no number is stored and no code is requested automatically, so the
        // user has to tap the get-code text.
        intent?.run {
            getStringExtra("phone")?.run {
                viewModel.phone.value = this
                viewModel.getVCode()
            }
        }
    }

    override fun createObserver() {
        viewModel.apply {
            getCodeState.observe(this@ChangePasswordActivity) {
                // On failure the get-code control is re-enabled so that another request can be
                // made.
                it.parseStatue(
                    block = {
                        viewModel.sendSuccess()
                    },
                    errorBlock = {
                        showSnackBar(findViewById<Toolbar>(R.id.toolbar), it.errorMsg)
                        viewModel.enableGetVCodeBtn()
                    }
                )
            }
            showPassword.observe(this@ChangePasswordActivity) {
                findViewById<EditText>(R.id.et_password).setShowPassword(viewModel.showPassword.value!!)
            }

            showRePassword.observe(this@ChangePasswordActivity) {
                findViewById<EditText>(R.id.et_re_password).setShowPassword(viewModel.showRePassword.value!!)
            }

            // Only a true value advances to password validation; false is ignored.
            validateCodeSuccess.observe(this@ChangePasswordActivity) {
                if (it) {
                    viewModel.validatePassword()
                }
            }

            codeError.observe(this@ChangePasswordActivity) {
                showSnackBar(findViewById<Toolbar>(R.id.toolbar), it)
            }

            settingPasswordError.observe(this@ChangePasswordActivity) {
                showSnackBar(findViewById<Toolbar>(R.id.toolbar), it)
            }

            validateCodeState.observe(this@ChangePasswordActivity) {
                it.parseStatue(
                    block = {
                        viewModel.sendSuccess()
                    },
                    errorBlock = {
                        showSnackBar(findViewById<Toolbar>(R.id.toolbar), it.errorMsg)
                    }
                )
            }

            settingPasswordSuccess.observe(this@ChangePasswordActivity) {
                // This runs on every emission, whatever value it carries.
                viewModel.changePassword()
            }

            settingPasswordStatus.observe(this@ChangePasswordActivity) {
                it.parseStatue(
                    block = {
                        showToast("重设成功")
                        finish()
                    }
                )
            }
        }
    }
}
