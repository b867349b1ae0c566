/*
 * Writes the chosen level text into the view model, then ties the separately held showDialog to
 * the activity's lifecycle.
 */
package com.allenia.ih.doctorapp.ui.activity

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner

class LevelSelectedCallback(
    private val showDialog: MaterialDialog,
    private val listener: PositionClickListener
) : (MaterialDialog, Int, CharSequence) -> Unit {
    override fun invoke(dialog: MaterialDialog, index: Int, text: CharSequence) {
        listener.activity.viewModel.level.set(text.toString())


        // showDialog is a different dialog from the one passed in that reported the selection.
        showDialog.lifecycleOwner(listener.activity)

    }
}
