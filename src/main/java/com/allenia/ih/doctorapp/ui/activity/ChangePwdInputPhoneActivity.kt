/*
 * Collects a phone number before the reset screen. The button copies the number into the view
 * model and asks it to validate. When inputSuccess turns true, the number is forwarded as the
 * "phone" extra to ChangePasswordActivity, which then requests a code at once.
 */
package com.allenia.ih.doctorapp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import com.renvovik.products.base.BaseActivity
import com.allenia.ih.doctorapp.R
import com.allenia.ih.doctorapp.databinding.ActivityChangePwdInputPhoneBinding
import com.allenia.ih.doctorapp.ui.viewmodel.InputPhoneModel
import com.allenia.ih.doctorapp.widght.PhoneEditText

class ChangePwdInputPhoneActivity :
    BaseActivity<InputPhoneModel, ActivityChangePwdInputPhoneBinding>() {
    override fun layoutId(): Int = R.layout.activity_change_pwd_input_phone
    override fun initView(savedInstanceState: Bundle?) {
        bing.viewModel = viewModel

        findViewById<Button>(R.id.btn_get_vcode).setOnClickListener {
            viewModel.phone.set(findViewById<PhoneEditText>(R.id.et_phone).getPhoneText())
            viewModel.validatePhone()
        }

        setTitle("修改密码")
    }

    override fun createObserver() {
        viewModel.inputSuccess.observe(this) {
            if (it) {
                Intent(this, ChangePasswordActivity::class.java).apply {
                    putExtra("phone", viewModel.phone.get())
                    startActivity(this)
                }
                // Finishing here takes this screen off the back stack, so going back from the
                // reset screen skips it.
                finish()
            }
        }
    }
}
