/*
 * Each request's outcome is one of three cases. Loading and Error carry no data type, so through
 * the out variance they fit a ViewState of any T, and the factories return ViewState<T> directly.
 */
package com.renvovik.network

import com.allenia.ih.doctorapp.bean.AppException

/**
 * The state of one request as the screens observe it.
 */
sealed class ViewState<out T> {
    data class Loading(val loadingMessage: String) : ViewState<Nothing>()
    data class Success<out T>(val data: T) : ViewState<T>()
    data class Error(val error: AppException) : ViewState<Nothing>()

    companion object {
        fun <T> onAppLoading(loadingMessage: String): ViewState<T> = Loading(loadingMessage)
        fun <T> onAppSuccess(data: T): ViewState<T> = Success(data)
        fun <T> onAppError(error: AppException): ViewState<T> = Error(error)
    }
}
