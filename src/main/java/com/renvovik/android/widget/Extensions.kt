/*
 * Extensions that share one file-level Gson: JSON parsing and writing, Glide image loading,
 * password masking and a camera-permission check.
 */
package com.renvovik.android.widget

import android.Manifest
import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import pub.devrel.easypermissions.EasyPermissions

private val gson = Gson()

/** Parses this JSON; text that is empty or not JSON of that type gives null. */
fun <T> String.jsonParseObject(clazz: Class<T>): T = jsonParseObject(this, clazz) as T

/**
 * From Java this is ExtensionsKt.parseObject. Any exception from Gson is caught and gives null,
 * and empty text also gives null.
 */
@JvmName("parseObject")
fun <T> jsonParseObject(json: String, clazz: Class<T>): T? =
    try {
        gson.fromJson(json, clazz)
    } catch (e: Exception) {
        null
    }

fun Any.toJson(): String = gson.toJson(this)

fun ImageView.load(url: String) {
    // Glide.with(this) ties the request to the screen that holds the view, so loading stops when
    // that screen goes away.
    Glide.with(this).load(url).into(this)
}

/** Shows the text as typed or masked, keeping the cursor at the end. */
fun EditText.setShowPassword(show: Boolean) {
    transformationMethod = if (show) HideReturnsTransformationMethod.getInstance()
    else PasswordTransformationMethod.getInstance()
    // Changing the transformation moves the cursor, so the cursor is put back after the last
    // character.
    setSelection(text.length)
}

/** Whether the camera and the storage that picked pictures go to may be used. */
fun hasCameraPermission(context: Context): Boolean = EasyPermissions.hasPermissions(context,
    Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
