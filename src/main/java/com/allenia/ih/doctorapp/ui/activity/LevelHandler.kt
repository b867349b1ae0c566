/*
 * Refills the view model's level name list from a delivered LevelList.
 */
package com.allenia.ih.doctorapp.ui.activity

import com.allenia.ih.doctorapp.entity.LevelList

class LevelHandler(private val observer: LevelListObserver) : Function1<LevelList?, Unit> {
  override fun invoke(list: LevelList?) {
    // A null LevelList leaves the names untouched, but a null doctorLevelList still clears them.
    list?.let {
      observer.activity.viewModel.levelNames.clear()
      it.doctorLevelList?.forEach { level ->
        observer.activity.viewModel.levelNames.add(level.level)
      }
    }
  }
}
