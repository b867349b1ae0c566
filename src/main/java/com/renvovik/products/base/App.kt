/*
 * Keeps the application context in a static field from onCreate onward, so helpers without a
 * Context read App.CONTEXT, and keeps a static test flag that is read through test.
 */
package com.renvovik.products.base

import android.app.Application
import android.content.Context

/**
 * Base application: holds the application context for code that has no Context at hand, and the
 * test flag that the login screen sets.
 */
open class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Until this runs CONTEXT is null, so helpers that use it must not be called earlier.
        CONTEXT = applicationContext
    }

    /**
     * Binds the push alias of the logged-in user; the app's Application class does the binding.
     */
    open fun registerPush(alias: String) {
    }

    companion object {
        @JvmField
        var CONTEXT: Context? = null

        private var testFlag = false

        val test: Boolean
            get() = testFlag

        @JvmStatic
        fun setTest(test: Boolean?) {
            // A null argument counts as false.
            testFlag = test == true
        }
    }
}
