package com.allenia.ih.doctorapp.ui.activity

import com.allenia.ih.doctorapp.bean.AppException

/**
 * Ignores errors from the ID card extraction.
 */
object IdCardErrorHandler : (AppException) -> Unit {
    /**
     * Does nothing, so a failed extraction leaves the form fields unchanged.
     */
    override fun invoke(exception: AppException) {
    }
}
