/*
 * Generic result wrapper: the result constructor sets code 0 and no error, while the errMsg
 * constructor sets code -1 and a null result.
 */
package com.allenia.ih.doctorapp.entity

data class JSResult<T>(
    var code: Int? = 0,
    var result: T?,
    var errMsg: String? = null
) {
    constructor(result: T? = null) : this(0, result = result, errMsg = null)
    constructor(errMsg: String) : this(-1, result = null, errMsg = errMsg)
}
