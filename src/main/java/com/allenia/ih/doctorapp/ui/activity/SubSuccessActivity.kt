/*
 * Confirmation screen after a doctor certification is submitted. Its only exit is the button to
 * LoginActivity, because the back arrow is hidden and Back is ignored.
 */
package com.allenia.ih.doctorapp.ui.activity

import android.os.Bundle
import com.renvovik.products.base.BaseActivity
import com.allenia.ih.doctorapp.R
import com.allenia.ih.doctorapp.databinding.ActivitySubmitSuccessBinding
import com.allenia.ih.doctorapp.ui.viewmodel.SubSuccessViewModel
import kotlinx.android.synthetic.main.activity_submit_success.*

class SubSuccessActivity : BaseActivity<SubSuccessViewModel, ActivitySubmitSuccessBinding>() {

    override fun layoutId(): Int = R.layout.activity_submit_success

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("医生认证")
        // Opening LoginActivity and then finishing removes this screen, so it cannot be reached
        // again by Back.
        btn_back.setOnClickListener {
            startActivity(LoginActivity::class.java)
            finish()
        }
    }

    override fun isShowBack(): Boolean = false
    override fun createObserver() {
    }

    override fun onBackPressed() {
    }
}
