/*
 * Collects a new password and its confirmation for the phone number passed in the launching
 * intent, then registers the account. initView copies the "phone" extra into the view model and
 * shows a dialog that cannot be cancelled: "yes" only closes it, while "no" opens AuthActivity and
 * closes this screen. It also wires the two visibility toggles and the next button to the view
 * model. createObserver chains the rest: a true settingPasswordSuccess starts register, and a
 * settingSuccessStatue accepted by parseStatue opens LoginActivity carrying the phone number and
 * password.
 */
package com.allenia.ih.doctorapp.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.renvovik.android.widget.setShowPassword
import com.renvovik.products.base.BaseActivity
import com.allenia.ih.doctorapp.R
import com.allenia.ih.doctorapp.databinding.ActivitySetPasswordBinding
import com.allenia.ih.doctorapp.ui.viewmodel.SettingPasswordViewModel
import kotlinx.android.synthetic.main.activity_set_password.*
import kotlinx.android.synthetic.main.dialog.*

class SettingPasswordActivity : BaseActivity<SettingPasswordViewModel, ActivitySetPasswordBinding>() {

    override fun layoutId(): Int = R.layout.activity_set_password


    override fun initView(savedInstanceState: Bundle?) {

        intent?.apply {
            getStringExtra("phone")?.let {
                viewModel.phone.value=it
            }
        }
        MaterialDialog(this).lifecycleOwner(this).apply {
            cancelable(false)
            customView(R.layout.dialog, null, false, true, false, true)
            cornerRadius(res = R.dimen.radio_16)
            tv_dialog_yes.setOnClickListener {
                this.dismiss()
            }
            tv_dialog_no.setOnClickListener {
                this.dismiss()
                startActivity(Intent(this@SettingPasswordActivity,AuthActivity::class.java))
                finish()
            }
        }.show()



        // Each toggle negates the current value with !!, so showPassword and showRePassword must
        // start non-null in the view model.
        iv_show_password.setOnClickListener { viewModel.showPassword.value = !viewModel.showPassword.value!! }
        iv_show_re_password.setOnClickListener { viewModel.showRePassword.value = !viewModel.showRePassword.value!! }
        btn_next.setOnClickListener { viewModel.validatePassword() }
        bing.viewModel = viewModel
        setTitle("设置密码")
    }

    override fun createObserver() {
        viewModel.showPassword.observe(this, Observer {
            et_password.setShowPassword(viewModel.showPassword.value!!)
        })
        viewModel.showRePassword.observe(this, Observer {
            et_re_password.setShowPassword(viewModel.showRePassword.value!!)
        })
        viewModel.settingPasswordSuccess.observe(this, Observer {
            // Registration starts only on true; a false value does nothing here, and validation
            // messages arrive separately through settingPasswordError.
            if (it) viewModel.register()
        })
        viewModel.settingPasswordError.observe(this, Observer { showSnackBar(toolbar, it) })
        viewModel.settingSuccessStatue.observe(this, Observer {
            parseStatue(it) {
                showToastSuccess("注册成功")
                // NEW_TASK together with CLEAR_TASK drops every earlier screen, so Back on the
                // login screen cannot return to registration.
                startActivity(
                    Intent(this, LoginActivity::class.java)
                        .putExtra("phone", viewModel.phone.value)
                        .putExtra("password", viewModel.password.get())
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
                finish()
            }
        })
    }

    override fun isShowBack(): Boolean = false

    // Leaving the body empty swallows Back, which, with the back arrow hidden, leaves the dialog
    // and the success path as the only ways out.
    override fun onBackPressed() {
    }

}
