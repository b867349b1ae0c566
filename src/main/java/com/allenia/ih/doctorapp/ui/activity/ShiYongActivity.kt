/*
 * Shows the user-agreement HTML bundled in the app's assets inside a WebView. It observes nothing,
 * so createObserver stays empty.
 */
package com.allenia.ih.doctorapp.ui.activity

import android.os.Bundle
import android.webkit.WebSettings
import com.renvovik.products.base.BaseActivity
import com.renvovik.products.base.BaseViewModel
import com.allenia.ih.doctorapp.R
import com.allenia.ih.doctorapp.databinding.ActivityProtocolBinding
import kotlinx.android.synthetic.main.activity_protocol.*

class ShiYongActivity : BaseActivity<BaseViewModel, ActivityProtocolBinding>() {

    override fun layoutId(): Int = R.layout.activity_protocol

    override fun initView(savedInstanceState: Bundle?) {
        web_view.loadUrl("file:////android_asset/fuwu_xieyi.html")
        // Wide viewport with overview mode fits a wide page to the screen width, single-column
        // layout reflows text, and zoom stays available.
        web_view.settings.apply {
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            loadWithOverviewMode = true
            setSupportZoom(true)
            useWideViewPort = true
        }
        setTitle("《用户使用协议》")
    }

    override fun createObserver() {
    }

}
