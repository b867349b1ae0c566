/*
 * Holds camera-named permission callbacks, most of them empty; only showCamera acts, placing a
 * call to a fixed tel: number.
 */
package com.allenia.ih.doctorapp.ui.activity

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import permissions.dispatcher.PermissionRequest

class TestActivity : AppCompatActivity() {
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    fun showCamera() {
        // ACTION_CALL dials immediately instead of opening the dialer, which requires the
        // CALL_PHONE runtime permission.
        val intent = Intent(Intent.ACTION_CALL)
        val data = Uri.parse("tel:10086")
        intent.data = data
        startActivity(intent)
    }

    fun showRationaleForCamera(request: PermissionRequest) {

    }

    fun onCameraDenied() {

    }


    fun onCameraNeverAskAgain() {

    }

    fun test() {

    }
}
