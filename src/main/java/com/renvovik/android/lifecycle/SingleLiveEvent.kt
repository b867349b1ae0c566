/*
 * Wraps each observer so that a value is passed on only while a pending flag raised by setValue is
 * still up, and the first delivery lowers it. An observer that comes back gets LiveData's replay
 * of the last value, but the flag is already down, so the replay is dropped.
 */
package com.renvovik.android.lifecycle

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData that delivers each value once, so an event is not repeated to an observer that comes
 * back (for example after a rotation).
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer<T> {
            // One flag is shared by all wrapped observers, so with two observers only the first
            // one notified receives each value.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })
    }

    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    /** Fires the event with no value. */
    @MainThread
    fun call() {
        // Goes through setValue, so the flag rises and the observer receives null.
        value = null
    }
}
