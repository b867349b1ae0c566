/*
 * Shows the doctor level names in a list dialog. If the names are not loaded yet, a click only
 * starts getLevelList and shows nothing, so the user has to click again after the list arrives.
 */
package com.allenia.ih.doctorapp.ui.activity

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems

class PositionClickListener(val activity: AuthActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (activity.viewModel.levelNames.isEmpty()) {
            activity.viewModel.getLevelList()
            return
        }
        val dialog = MaterialDialog(activity)
        // This same dialog instance is also handed to the selection callback, unlike the dept and
        // sex dialogs.
        dialog.listItems(
            items = activity.viewModel.levelNames,
            selection = LevelSelectedCallback(dialog, this)
        )
        dialog.show()
    }

}
