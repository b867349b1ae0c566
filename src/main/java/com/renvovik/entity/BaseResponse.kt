package com.renvovik.entity

/**
 * The server's envelope: code 0 is success, any other code is an error with its message.
 */
data class BaseResponse<T>(val code: Int, val msg: String?, val data: T?)
