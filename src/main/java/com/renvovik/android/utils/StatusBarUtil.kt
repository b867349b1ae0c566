/*
 * Sets the colour, the layout under the bar and the icon tone of an activity's status bar in one
 * call.
 */
package com.renvovik.android.utils

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Colours the status bar.
 */
object StatusBarUtil {

    /**
     * @param translucent lay the content out under the status bar
     * @param darkText dark status bar icons, for light colours
     */
    @JvmStatic
    fun setStatusColor(activity: Activity, translucent: Boolean, darkText: Boolean, @ColorRes color: Int) {
        val window = activity.window
        // The window ignores statusBarColor while the translucent status flag is set, and it draws
        // the bar background only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, so both flags change
        // before the colour is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // color is a resource id resolved here, not a colour value.
        window.statusBarColor = ContextCompat.getColor(activity, color)
        // Starts from the current bits, so other flags already set on the decor view survive.
        var flags = window.decorView.systemUiVisibility
        // When translucent is false, both layout bits are cleared, undoing an earlier translucent
        // call.
        flags = if (translucent) flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        else flags and (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE).inv()
        // The light status bar flag exists only from API 23, so below that darkText has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = if (darkText) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        window.decorView.systemUiVisibility = flags
    }
}
