/*
 * A verification-code screen for the phone number passed in the "phone" extra. If the extra is
 * present it requests a code at once, and tapping tv_get_vcode requests another. When the code
 * input is complete, the code is stored on the view model and validated. Two observed states drive
 * the UI: getCodeState handles the send result, and validateCodeState either moves on to
 * SettingPasswordActivity or shows an error.
 */
package com.allenia.ih.doctorapp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.renvovik.products.base.BaseActivity
import com.allenia.ih.doctorapp.R
import com.allenia.ih.doctorapp.databinding.ActivityGetCodeBinding
import com.allenia.ih.doctorapp.ui.viewmodel.GetVCodeViewModel
import com.allenia.ih.doctorapp.widght.passwordinput.PasswordInputView

class GetVCodeActivity : BaseActivity<GetVCodeViewModel, ActivityGetCodeBinding>() {

    override fun layoutId(): Int = R.layout.activity_get_code

    override fun initView(savedInstanceState: Bundle?) {
        // Gives the data-binding layout access to the view model.
        bing.viewModel = viewModel
        intent?.let {
            val phone = it.getStringExtra("phone")
            // With no phone extra, no code is requested automatically. The user must tap the
            // get-code view.
            phone?.let { number ->
                viewModel.phone.value = number
                viewModel.getVCode()
            }
        }
        findViewById<TextView>(R.id.tv_get_vcode).setOnClickListener {
            viewModel.getVCode()
        }
        findViewById<PasswordInputView>(R.id.VCodeView).setInputListener(object : PasswordInputView.InputListener {

            override fun onInputComplete(code: String) {
                // The code is stored before validateCode() is called, keeping that order.
                viewModel.vcode.set(code)
                viewModel.validateCode()
            }

        })
        title = "验证码"
    }

    override fun createObserver() {
        // On success sendSuccess() runs. An errCode of -2 shows the message and closes the screen.
        // Any other error re-enables the get-code button and shows a snackbar on the toolbar.
        viewModel.getCodeState.observe(this, Observer { resultState ->
            parseStatue(resultState,
                onSuccess = {
                    viewModel.sendSuccess()
                },
                onError = {
                    if (it.errCode == -2) {
                        showToast(it.errorMsg)
                        finish()
                    } else {
                        viewModel.enableGetVCodeBtn()
                        showSnackBar(findViewById<Toolbar>(R.id.toolbar), it.errorMsg)
                    }
                }
            )
        })
        // On success the same phone is forwarded to SettingPasswordActivity, and finish() removes
        // this screen from the back stack.
        viewModel.validateCodeState.observe(this, Observer { resultState ->
            parseStatue(resultState,
                onSuccess = {
                    startActivity(Intent(this, SettingPasswordActivity::class.java)
                        .putExtra("phone", viewModel.phone.value))
                    finish()
                },
                onError = {
                    showSnackBar(findViewById<Toolbar>(R.id.toolbar), it.errorMsg)
                }
            )
        })
    }

}
