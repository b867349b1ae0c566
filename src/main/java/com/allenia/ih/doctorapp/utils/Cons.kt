/*
 * Gathers shared constants: a storage-and-camera permission set plus fixed identifiers, paths and
 * strings.
 */
package com.allenia.ih.doctorapp.utils

import android.Manifest

object Cons{

    /**
     * Declared var, so the array reference can be reassigned, unlike the const values below.
     */
    var cameraPermission = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA
    )

    const val platformId = "11113"
    const val hisId = "11113"

    /**
     * h5
     */
    const val INDEX = "/h5/doctor/index.html?t=1#/login?"
    const val TEST_URL = "https://uhcs.example"
    const val   ALIAS_TYPE = "Doctor"
    const val platformSource = "10"//平台来源
}
