/*
 * When a submit result arrives, opens SubSuccessActivity and finishes the current activity,
 * ignoring the result's value.
 */
package com.allenia.ih.doctorapp.ui.activity

class SubmitHandler(private val observer: AuthStateObserver) : Function1<Any?, Unit> {
  override fun invoke(result: Any?) {
    observer.activity.startActivity(SubSuccessActivity::class.java)
    observer.activity.finish()
  }
}
