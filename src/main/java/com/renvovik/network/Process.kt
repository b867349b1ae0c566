/*
 * Turns the server envelope into callbacks. The constants name the success code and the code used
 * when there is no server answer, and process subscribes to the request and splits each result by
 * code.
 */
package com.renvovik.network

import com.allenia.ih.doctorapp.bean.AppException
import com.renvovik.entity.BaseResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The code of a successful answer. */
const val CODE_SUCCESS = 0

/** The code given to a failure that has no answer from the server (no connection, bad body). */
const val CODE_NETWORK_ERROR = -1

/**
 * Runs the request on the io scheduler and hands the outcome to the main thread: code 0 goes to
 * onSuccess with its data, any other code to onError with the code, message and data; a request
 * that fails goes to onError with CODE_NETWORK_ERROR. onLoading gets true at the start and false at
 * the end.
 */
fun <T> Observable<BaseResponse<T>>.process(onSuccess: (T) -> Unit, onError: (AppException) -> Unit,
                                            onLoading: (Boolean) -> Unit) {
    // Runs on the caller's thread before subscribing, so true always comes first, even when the
    // request fails at once.
    onLoading(true)
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            if (it.code == CODE_SUCCESS) {
                @Suppress("UNCHECKED_CAST")
                onSuccess(it.data as T)
            } else {
                // The server's code, message and data are copied as they are, so callers can read
                // data from an error too.
                onError(AppException().apply { errCode = it.code; errorMsg = it.msg; data = it.data })
            }
            onLoading(false)
        }, {
            // The throwable's message becomes errorMsg, and its toString, which includes the
            // exception class, becomes errorLog. RxJava also routes here any exception thrown
            // inside onSuccess or onError above, and it is then reported as CODE_NETWORK_ERROR.
            onError(AppException().apply { errCode = CODE_NETWORK_ERROR; errorMsg = it.message; errorLog = it.toString() })
            onLoading(false)
        })
}
