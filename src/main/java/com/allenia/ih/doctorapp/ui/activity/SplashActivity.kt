/*
 * Decides the first screen after launch and asks once for agreement to the user and privacy terms.
 * The "agree" preference drives it: "1" means not yet accepted, which shows the agreement dialog,
 * and any other value routes after 1500 ms. The route goes to NormalWebViewActivity only for a
 * stored user with auditStatus 2, and to LoginActivity otherwise. Pressing agree in the dialog
 * runs the same routing and stores "2", so later launches skip the dialog.
 */
package com.allenia.ih.doctorapp.ui.activity

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.renvovik.android.utils.SPUtils
import com.renvovik.android.widget.jsonParseObject
import com.renvovik.products.base.App.Companion.CONTEXT
import com.renvovik.products.base.BaseActivity
import com.renvovik.products.base.BaseViewModel
import com.allenia.ih.doctorapp.R
import com.allenia.ih.doctorapp.databinding.ActivitySplashBinding
import com.allenia.ih.doctorapp.entity.User
import com.allenia.ih.doctorapp.webview.NormalWebViewActivity
import common.app.base.module.util.DialogUtils
import kotlinx.android.synthetic.main.activity_splash.*

class SplashActivity : BaseActivity<BaseViewModel, ActivitySplashBinding>() {
    override fun layoutId(): Int = R.layout.activity_splash
    // Built in initAgreeDialog and read there with !!, so it is only used after that method has
    // assigned it.
    private var agreeDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //当前是不是根activity
        if (!isTaskRoot) {
            // When the splash is not the root of its task, it closes at once, and the agreement
            // check and routing below never run.
            finish()
            return
        }
        // Because "1" is also the default, this only catches a stored empty string, which is reset
        // to "1" so the dialog is shown again.
        if (TextUtils.isEmpty(SPUtils.getString(CONTEXT, "agree", "1"))) {
            SPUtils.putString(CONTEXT, "agree", "1")
        }
        if (SPUtils.getString(CONTEXT, "agree", "1").equals("1")) {
            initAgreeDialog()
        } else {
            // After a 1500 ms delay, only a stored user with auditStatus 2 goes to
            // NormalWebViewActivity. Everyone else goes to LoginActivity.
            iv.postDelayed({
                if (SPUtils.contains(CONTEXT, "user")) {
                    // The user is stored as a JSON string under "user" and parsed back into a User
                    // just to read auditStatus.
                    val user: User = SPUtils.getString(CONTEXT!!, "user", "").jsonParseObject(User::class.java)
                    if (user.auditStatus == 2)
                        startActivity(NormalWebViewActivity::class.java)
                    else startActivity(LoginActivity::class.java)
                } else  startActivity(LoginActivity::class.java)
                finish()
            }, 1500)
        }
    }


    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun createObserver() {

    }

    /**
     * 隐私协议声明
     * */
    private fun initAgreeDialog() {
        agreeDialog = Dialog(this, R.style.CustomDialog)
        val view = LayoutInflater.from(this).inflate(R.layout.user_privacy_agreement, null)

        agreeDialog!!.setContentView(view)
        val tag = view.findViewById<TextView>(R.id.tag)
        val text = tag.text.toString().trim()
        val agreementTitle = "《用户使用协议》"
        val privacyTitle = "《隐私保护政策》"
        // Precondition: both titles must occur in the layout's tag text, since each start index
        // feeds setSpan directly.
        val agreementStart = text.indexOf(agreementTitle)
        val privacyStart = text.indexOf(privacyTitle)
        // Example: for the text "请阅读《用户使用协议》", agreementStart is 3 and the title is 8 characters,
        // so the span covers indices 3 to 11.
        val styleStr = SpannableString(text)
        //设置部分文字字颜色
        val agreementColorSpan = ForegroundColorSpan(resources.getColor(R.color.text_blue))
        // EXCLUSIVE_INCLUSIVE means text typed at the span's end would take the colour, while text
        // typed at its start would not.
        styleStr.setSpan(
            agreementColorSpan,
            agreementStart,
            agreementStart + agreementTitle.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        val privacyColorSpan = ForegroundColorSpan(resources.getColor(R.color.text_blue))
        styleStr.setSpan(
            privacyColorSpan,
            privacyStart,
            privacyStart + privacyTitle.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // Tapping the agreement title opens ShiYongActivity. The transparent highlight keeps the
        // tapped text from staying tinted.
        styleStr.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                if (view is TextView) view.highlightColor =
                    Color.TRANSPARENT
                startActivity(ShiYongActivity::class.java)
            }

            //去掉下划线
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, agreementStart, agreementStart + agreementTitle.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        // Tapping the privacy title opens YingSiActivity in the same way.
        styleStr.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                if (view is TextView) view.highlightColor =
                    Color.TRANSPARENT
                startActivity(YingSiActivity::class.java)
            }

            //去掉下划线
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, privacyStart, privacyStart + privacyTitle.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)


        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        tag.movementMethod = LinkMovementMethod.getInstance()
        tag.text = styleStr

        val tvAgree = view.findViewById<TextView>(R.id.agree)
        val tvNoAgree = view.findViewById<TextView>(R.id.no_agree)


        //同意
        tvAgree.setOnClickListener {
            // The dialog closes at once, but routing waits 1500 ms. "agree" becomes "2" only
            // inside that delayed block, after the next screen has started.
            iv.postDelayed({
                if (SPUtils.contains(CONTEXT, "user")) {
                    val user: User = SPUtils.getString(CONTEXT!!, "user", "").jsonParseObject(User::class.java)
                    if (user.auditStatus == 2)
                        startActivity(NormalWebViewActivity::class.java)
                    else startActivity(LoginActivity::class.java)
                } else startActivity(LoginActivity::class.java)

                SPUtils.putString(CONTEXT, "agree", "2")
                finish()
            }, 1500)
            agreeDialog!!.dismiss()
        }

        //不同意
        tvNoAgree.setOnClickListener {
            // Declining closes the splash without saving anything, so "agree" stays "1" and the
            // next launch asks again.
            finish()
            agreeDialog!!.dismiss()
        }

        // Neither touches outside the dialog nor Back close it, so the user must press a button.
        agreeDialog!!.setCancelable(false)
        agreeDialog!!.setCanceledOnTouchOutside(false)
        //设置显示位置
        DialogUtils.showBottom(agreeDialog, this, 0.8, 0.6, Gravity.CENTER)
        agreeDialog!!.show()
    }
}
