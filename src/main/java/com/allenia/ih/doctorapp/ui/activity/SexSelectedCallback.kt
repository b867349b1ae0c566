package com.allenia.ih.doctorapp.ui.activity

import com.afollestad.materialdialogs.MaterialDialog

class SexSelectedCallback(private val listener: SexClickListener) :
    (MaterialDialog, Int, CharSequence) -> Unit {
    override fun invoke(dialog: MaterialDialog, index: Int, text: CharSequence) {
        // sexs and sexValues are parallel lists, so the index must be valid in both.
        listener.activity.viewModel.sex.set(listener.activity.viewModel.sexs[index])
        listener.activity.viewModel.sexValue.set(listener.activity.viewModel.sexValues[index])
    }

}
