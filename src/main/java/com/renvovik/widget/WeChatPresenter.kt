/*
 * Implements the image picker library's presenter interface; its one shown action shows each
 * picker message as a short toast.
 */
package com.renvovik.widget

import android.content.Context
import android.widget.Toast
import com.ypx.imagepicker.presenter.IPickerPresenter

/**
 * The app's presenter for the image picker: it shows the picker's messages as toasts.
 */
class WeChatPresenter : IPickerPresenter {
    override fun tip(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
