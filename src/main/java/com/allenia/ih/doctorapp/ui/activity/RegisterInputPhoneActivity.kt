/*
 * First registration step. Pressing the get-code button copies the number from PhoneEditText into
 * InputPhoneModel and asks it to validate. The view model answers through inputSuccess. When that
 * is true, GetVCodeActivity opens with the number as the "phone" extra, and this screen finishes.
 * The status bar and toolbar share the gray_F7 color.
 */
package com.allenia.ih.doctorapp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Button

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.renvovik.android.utils.StatusBarUtil
import com.renvovik.products.base.BaseActivity
import com.allenia.ih.doctorapp.R
import com.allenia.ih.doctorapp.databinding.ActivityRegisterInputPhoneBinding
import com.allenia.ih.doctorapp.ui.viewmodel.InputPhoneModel
import com.allenia.ih.doctorapp.widght.PhoneEditText

/*
 * 注册第一个页面
 */
class RegisterInputPhoneActivity :
    BaseActivity<InputPhoneModel, ActivityRegisterInputPhoneBinding>() {
    override fun layoutId(): Int = R.layout.activity_register_input_phone
    override fun initView(savedInstanceState: Bundle?) {
        bing.viewModel = viewModel
        findViewById<Button>(R.id.btn_get_vcode).setOnClickListener {
            // phoneText is read only when the button is clicked, so the view model's phone holds
            // the number as it was at the last press.
            viewModel.phone.set(findViewById<PhoneEditText>(R.id.et_phone).phoneText)
            viewModel.validatePhone()
        }
        // The status bar uses gray_F7 to match the toolbar background set below.
        StatusBarUtil.setStatusColor(
            this@RegisterInputPhoneActivity,
            false,
            true,
            R.color.gray_F7
        )

        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(ContextCompat.getColor(this, R.color.gray_F7))
    }

    override fun createObserver() {
        viewModel.inputSuccess.observe(this, Observer {
            // A false value is ignored, so the user stays on this screen to correct the number.
            if (it) {
                val intent = Intent(this@RegisterInputPhoneActivity, GetVCodeActivity::class.java)
                // The extra is read back from the view model, so it is the value stored by the
                // last click.
                intent.putExtra("phone", viewModel.phone.get())
                startActivity(intent)
                finish()
            }
        })
    }
}
