/*
 * On click, opens a department list dialog tied to the activity's lifecycle, and
 * DeptSelectedCallback receives the chosen item.
 */
package com.allenia.ih.doctorapp.ui.activity

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.listItems

class DeptClickListener(val activity: AuthActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // If no names are loaded yet, the click only starts a query, so the user has to click
        // again to see the list.
        if (activity.viewModel.deptNames.isEmpty()) {
            activity.viewModel.queryDept()
            return
        }

        val dialog = MaterialDialog(activity)
        dialog.listItems(items = activity.viewModel.deptNames, selection = DeptSelectedCallback(this))
            .lifecycleOwner(activity)
        dialog.show()


    }

}
