/*
 * Shows the privacy policy page bundled in the app's assets inside a CustomWebView and sets the
 * screen title. There is no state to observe, so createObserver stays empty.
 */
package com.allenia.ih.doctorapp.ui.activity

import android.os.Bundle
import android.webkit.WebSettings
import com.renvovik.products.base.BaseActivity
import com.renvovik.products.base.BaseViewModel
import com.allenia.ih.doctorapp.R
import com.allenia.ih.doctorapp.databinding.ActivityProtocolBinding
import com.allenia.ih.doctorapp.widght.CustomWebView

/**
 * 隐私保护政策
 */
class YingSiActivity : BaseActivity<BaseViewModel, ActivityProtocolBinding>() {
    override fun layoutId(): Int {
        return R.layout.activity_protocol
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<CustomWebView>(R.id.web_view).loadUrl("file:////android_asset/siquan_zhengce.html")
        // Single-column layout, wide viewport and overview mode together fit the page to the
        // screen width, while zoom stays allowed.
        val webSettings: WebSettings = findViewById<CustomWebView>(R.id.web_view).settings
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(true)
        webSettings.useWideViewPort = true
        title = "《隐私保护政策》"
    }

    override fun createObserver() {
    }
}
