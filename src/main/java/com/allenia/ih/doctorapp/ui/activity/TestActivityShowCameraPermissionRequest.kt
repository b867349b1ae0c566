/*
 * Lets the rationale UI resume or drop the showCamera request. The activity is held weakly, so one
 * that has been destroyed is neither kept alive nor called; both methods then return silently.
 */
package com.allenia.ih.doctorapp.ui.activity

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class TestActivityShowCameraPermissionRequest(target: TestActivity) : PermissionRequest {

    private val weakTarget: WeakReference<TestActivity> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onCameraDenied()
    }
}
