/*
 * Forwards each department view state to the activity's parseStatue, together with a new
 * DeptsHandler that reaches the view model through this observer's activity.
 */
package com.allenia.ih.doctorapp.ui.activity

import androidx.lifecycle.Observer
import com.renvovik.network.ViewState
import com.allenia.ih.doctorapp.entity.Dept

class DeptsObserver(val activity: AuthActivity) : Observer<ViewState<List<Dept>>> {
  override fun onChanged(state: ViewState<List<Dept>>) {
    activity.parseStatue(
        state, DeptsHandler(this)
    )
  }
}
