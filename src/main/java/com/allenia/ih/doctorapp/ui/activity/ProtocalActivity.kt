/*
 * Shows a document bundled in the app's assets inside a CustomWebView, under a fixed title. The
 * web settings lay the page out in a single column and allow zooming. There is nothing to observe,
 * so createObserver is empty.
 */
package com.allenia.ih.doctorapp.ui.activity

import android.os.Bundle
import android.webkit.WebSettings

import com.renvovik.products.base.BaseActivity
import com.renvovik.products.base.BaseViewModel
import com.allenia.ih.doctorapp.R
import com.allenia.ih.doctorapp.databinding.ActivityProtocolBinding
import com.allenia.ih.doctorapp.widght.CustomWebView

class ProtocalActivity : BaseActivity<BaseViewModel, ActivityProtocolBinding>() {
    override fun layoutId(): Int = R.layout.activity_protocol
    override fun initView(savedInstanceState: Bundle?) {
        findViewById<CustomWebView>(R.id.web_view).loadUrl("file:////android_asset/article1.html")
        findViewById<CustomWebView>(R.id.web_view).settings.apply {
            layoutAlgorithm =
                WebSettings.LayoutAlgorithm.SINGLE_COLUMN //排版适应屏幕

            // Together with useWideViewPort, this opens the page zoomed out so it fits the screen
            // width.
            loadWithOverviewMode = true
            setSupportZoom(true) // 设置可以支持缩放
            useWideViewPort = true

        }
        setTitle("互联网诊疗风险告知及知情同意书")
    }

    override fun createObserver() {
    }
}
