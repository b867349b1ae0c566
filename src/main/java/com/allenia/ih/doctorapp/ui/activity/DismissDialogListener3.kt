/*
 * Closes the given MaterialDialog whenever the view this listener is attached to is clicked.
 */
package com.allenia.ih.doctorapp.ui.activity

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog

class DismissDialogListener3(private val dialog: MaterialDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
