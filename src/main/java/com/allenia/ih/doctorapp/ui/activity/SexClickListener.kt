/*
 * On click, opens a list of the view model's sexs, tied to the activity's lifecycle, and
 * SexSelectedCallback maps the chosen index back to the matching values.
 */
package com.allenia.ih.doctorapp.ui.activity

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.listItems

class SexClickListener(val activity: AuthActivity) : View.OnClickListener {
    override fun onClick(v: View?) {

        val dialog = MaterialDialog(activity)
        dialog.listItems(items = activity.viewModel.sexs, selection = SexSelectedCallback(this))
            .lifecycleOwner(activity)
        dialog.show()

    }
}
