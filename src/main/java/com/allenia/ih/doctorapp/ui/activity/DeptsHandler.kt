/*
 * Replaces the view model's department data with each list that is delivered, clearing both lists
 * first.
 */
package com.allenia.ih.doctorapp.ui.activity

import com.allenia.ih.doctorapp.entity.Dept

class DeptsHandler(private val observer: DeptsObserver) : Function1<List<Dept>, Unit> {
  override fun invoke(list: List<Dept>) {
    observer.activity.viewModel.depts.clear()
    observer.activity.viewModel.deptNames.clear()
    // Filling both lists in one pass keeps deptNames[i] as the name of depts[i].
    list.forEach {
      observer.activity.viewModel.deptNames.add(it.name)
      observer.activity.viewModel.depts.add(it)
    }
  }
}
