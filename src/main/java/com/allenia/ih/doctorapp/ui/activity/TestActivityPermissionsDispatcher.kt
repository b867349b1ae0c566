/*
 * Gates showCamera and test behind runtime permission checks for TestActivity. Each
 * WithPermissionCheck function runs its target at once when the permission is already held;
 * otherwise it asks the system. onRequestPermissionsResult then routes the answer back by request
 * code. Only the showCamera path has a rationale step and denied or never-ask callbacks. A refusal
 * on the test path does nothing.
 */
@file:JvmName("TestActivityPermissionsDispatcher")

package com.allenia.ih.doctorapp.ui.activity

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * Request codes must differ, because onRequestPermissionsResult picks its branch by this value;
 * internal so the rationale request class can reuse it.
 */
internal const val REQUEST_SHOWCAMERA = 0

private const val REQUEST_TEST = 1

internal val PERMISSION_SHOWCAMERA = arrayOf(Manifest.permission.CALL_PHONE)

private val PERMISSION_TEST = arrayOf(Manifest.permission.CAMERA)

fun TestActivity.showCameraWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHOWCAMERA)) {
        showCamera()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWCAMERA)) {
        showRationaleForCamera(TestActivityShowCameraPermissionRequest(this))
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA)
    }
}

fun TestActivity.testWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_TEST)) {
        test()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_TEST, REQUEST_TEST)
    }
}

fun TestActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_SHOWCAMERA -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                showCamera()
            } else {
                // When a refusal comes with no rationale, the system will not prompt again, so
                // this is reported as never-ask rather than as a plain denial.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWCAMERA)) {
                    onCameraNeverAskAgain()
                } else {
                    onCameraDenied()
                }
            }
        }
        REQUEST_TEST -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                test()
            }
        }
    }
}
