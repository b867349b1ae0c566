/*
 * Observes ViewState values and passes each one to the AuthActivity it was built with, paired with
 * a new SubmitHandler that is given this observer.
 */
package com.allenia.ih.doctorapp.ui.activity

import androidx.lifecycle.Observer
import com.renvovik.network.ViewState

/**
 * Relays submit states to the activity's parseStatue handling.
 */
class AuthStateObserver(val activity: AuthActivity) : Observer<ViewState<Any>> {
  override fun onChanged(state: ViewState<Any>) {
    // A new handler is built for each state change.
    activity.parseStatue(
        state, SubmitHandler(this)
    )
  }
}
