package com.allenia.ih.doctorapp.ui.activity

import com.afollestad.materialdialogs.MaterialDialog

class SexSelectedCallback(private val listener: SexClickListener) :
    (MaterialDialog, Int, CharSequence) -> Unit {
    override fun invoke(view: MaterialDialog, i: Int, t: CharSequence) {
        // sexs and sexValues are parallel lists, so index i must be valid in both.
        listener.activity.viewModel.sex.set(listener.activity.viewModel.sexs[i])
        listener.activity.viewModel.sexValue.set(listener.activity.viewModel.sexValues[i])
    }

}
