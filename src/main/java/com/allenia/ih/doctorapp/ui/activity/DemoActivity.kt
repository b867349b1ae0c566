/*
 * A demo screen with a button that asks for a runtime permission and then opens a barcode capture
 * screen, showing the scanned text in a toast. The flow runs from the click in onCreate to scan(),
 * then to CustomCaptureActivity via startActivityForResult, and back through onActivityResult,
 * where REQUEST_CODE_SCAN identifies the reply. It also observes the view model's downImageState
 * and toasts either the success value or a failure message. showCamera is separate: it requests
 * CALL_PHONE and, if granted, starts a call intent.
 */
package com.allenia.ih.doctorapp.ui.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import androidx.lifecycle.Observer
import com.renvovik.android.utils.StatusBarUtil
import com.renvovik.android.zxing.CustomCaptureActivity
import com.renvovik.products.base.BaseActivity
import com.allenia.ih.doctorapp.R
import com.allenia.ih.doctorapp.databinding.ActivityTestBinding
import com.allenia.ih.doctorapp.ui.viewmodel.MainViewModel
import com.google.zxing.client.android.Intents
import com.tbruyelle.rxpermissions2.RxPermissions

class DemoActivity : BaseActivity<MainViewModel,ActivityTestBinding>() {
    /**
     * Extra keys put on the capture intent in scan(): the screen title and a continuous-scan flag.
     */
    val KEY_TITLE = "key_title"
    val KEY_IS_CONTINUOUS = "key_continuous_scan"
    /**
     * Request code passed to startActivityForResult and matched again in onActivityResult to pick
     * out the scan reply.
     */
    val REQUEST_CODE_SCAN = 0x0001

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatusColor(this, false, true, android.R.color.white)

    }

    override fun createObserver() {
        viewModel.downImageState.observe(this, Observer { resultState ->
            parseStatue(resultState,
                    onSuccess = {
                        showToast("成功"+it)
                    },
                    onError = {
                        showToast("失败")
                    }
            )
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The click starts the permission-then-scan flow.
        findViewById<Button>(R.id.button).setOnClickListener {
            scan()
        }
    }

    fun scan(){
        // RxPermissions emits one boolean for the request. False means denied, so only a toast is
        // shown and no capture screen opens.
        RxPermissions(this).request(Manifest.permission.READ_PHONE_STATE)
                .subscribe({
                    if (!it) {
                        showToast("请开启相关权限")
                    } else {
                        val intent = Intent(this, CustomCaptureActivity::class.java)
                        intent.putExtra(KEY_TITLE, getTitle())
                        // Continuous scanning is always requested from this screen.
                        intent.putExtra(KEY_IS_CONTINUOUS, true)
                        startActivityForResult(intent, REQUEST_CODE_SCAN)
                    }
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, a null data intent or any request code other than REQUEST_CODE_SCAN
        // are ignored without feedback.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                when (requestCode) {
                    REQUEST_CODE_SCAN -> {
                        // getStringExtra returns null if the capture screen put no result, and
                        // that null is passed to showToast.
                        val scanResult = data.getStringExtra(Intents.Scan.RESULT)
                        showToast(scanResult)
                    }
                }
            }
        }
    }

    private var isAllowPermissions: Boolean=false
    /**
     * Created lazily on the first showCamera call and then reused for later requests.
     */
    val permission: RxPermissions by lazy { RxPermissions(this) }
    fun showCamera(){
        permission.request(Manifest.permission.CALL_PHONE)
                .subscribe { granted: Boolean ->
                    if (granted) {
                        // ACTION_CALL places the call directly instead of opening the dialer,
                        // which is why CALL_PHONE is requested first.
                        val intent = Intent(Intent.ACTION_CALL)
                        val data: Uri = Uri.parse("tel:" + "10086")
                        intent.data=data
                        startActivity(intent)
                    } else {
                        showToast("屏蔽了")
                    }
                }
        isAllowPermissions = true
    }
    override fun layoutId(): Int {
        return R.layout.activity_test
    }
}
