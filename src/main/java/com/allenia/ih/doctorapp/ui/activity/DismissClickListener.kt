/*
 * Closes the given dialog whenever the view it is attached to is clicked.
 */
package com.allenia.ih.doctorapp.ui.activity

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog

class DismissClickListener(private val dialog: MaterialDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
