package com.allenia.ih.doctorapp.ui.activity

import com.afollestad.materialdialogs.MaterialDialog
import com.allenia.ih.doctorapp.entity.Dept

class DeptSelectedCallback(private val listener: DeptClickListener) :
    (MaterialDialog, Int, CharSequence) -> Unit {
    override fun invoke(dialog: MaterialDialog, index: Int, text: CharSequence) {
        // The index is looked up in depts, so depts must stay in the same order as deptNames.
        val dept: Dept = listener.activity.viewModel.depts.get(index)

        listener.activity.viewModel.depId.set(dept.no)
        listener.activity.viewModel.depName.set(dept.name)

    }
}
