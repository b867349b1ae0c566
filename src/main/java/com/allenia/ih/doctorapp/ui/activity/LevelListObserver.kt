/*
 * Watches the level list request and lets AuthActivity.parseStatue dispatch each state, giving it
 * a LevelHandler that wraps this observer.
 */
package com.allenia.ih.doctorapp.ui.activity

import androidx.lifecycle.Observer
import com.renvovik.network.ViewState
import com.allenia.ih.doctorapp.entity.LevelList

/**
 * Relays doctor level list states to the activity's parseStatue handling.
 */
class LevelListObserver(val activity: AuthActivity) : Observer<ViewState<LevelList>> {
  override fun onChanged(state: ViewState<LevelList>) {
    // A new handler is built for each state change.
    activity.parseStatue(
        state, LevelHandler(this)
    )
  }
}
