/*
 * OkHttp interceptor that adds hisId, platformId and platformSource to POST bodies, plus the
 * stored user's login_access_token unless the path is exempt. A multipart body is rebuilt as
 * form-data, with the old parts first and the extra fields appended as text/plain parts. Any other
 * POST body, except on paths ending in upload, becomes a FormBody that keeps only the fields of an
 * original FormBody. After the call, the whole response body is read and replaced by an in-memory
 * copy.
 */
package com.allenia.ih.doctorapp.network

import com.renvovik.android.utils.SPUtils
import com.renvovik.android.widget.jsonParseObject
import com.renvovik.products.base.App
import com.allenia.ih.doctorapp.entity.User
import com.allenia.ih.doctorapp.utils.Cons

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Like ParameterInterceptor, but multipart bodies are also rebuilt, and the response body is
 * buffered.
 */
class MultipartParameterInterceptor : Interceptor {
    /**
     * Each entry is matched against the end of the encoded path, so a path such as /api/login
     * skips the token.
     */
    val paths = arrayListOf("login", "register", "sendvalidatecode", "validatecode", "changepassword")
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Stays null unless the POST body is rebuilt, and that null later selects the original
        // request.
        var newRequest: Request.Builder? = null
        val path = request.url().encodedPath()
        // requests to these endpoints are sent without the login token
        var sendToken = true
        for (s in paths) {
            if (path.endsWith(s)) {
                sendToken = false
            }
        }
        if (request.method() == "POST") {
            val body = request.body()
            if (body is MultipartBody) {
                val newMultiPartBuilder = MultipartBody.Builder()

                // The original parts are copied in their original order before the extra parts are
                // added.
                for (i in 0..body.parts().size - 1) {
                    newMultiPartBuilder.addPart(body.parts()[i])
                }


                // HashMap order is undefined, so these three parts may be added in any order.
                val paramMap = HashMap<String, String>()
                paramMap["hisId"] = Cons.hisId
                paramMap["platformId"] = Cons.platformId
                paramMap["platformSource"] = Cons.platformSource
                // The rebuilt body is always sent as multipart/form-data, whatever the original
                // subtype was.
                newMultiPartBuilder.setType(MultipartBody.FORM)
                // The token part is added only when the "user" entry exists and parses to a User;
                // a null parse result adds nothing.
                if (sendToken && SPUtils.contains(App.CONTEXT, "user")) {
                    val userJson = SPUtils.getString(App.CONTEXT!!, "user", "")
                    val user = userJson.jsonParseObject(User::class.java)
                    if (user != null) {
                        addPart(newMultiPartBuilder, "login_access_token", user.accessToken)
                    }
                }
                if (!paramMap.isEmpty()) {
                    for (key in paramMap.keys) {
                        // The !! cannot fail, because every key in paramMap was just given a
                        // value.
                        addPart(newMultiPartBuilder, key, paramMap[key]!!)
                    }
                }
                newRequest = request.newBuilder()
                newRequest.post(newMultiPartBuilder.build())
            } else if (!path.endsWith("upload")) {
                val builder = FormBody.Builder()
                if (body is FormBody) {
                    for (i in 0..body.size() - 1) {
                        builder.addEncoded(body.encodedName(i),
                                body.encodedValue(i))
                    }
                }
                if (sendToken && SPUtils.contains(App.CONTEXT, "user")) {
                    val userJson = SPUtils.getString(App.CONTEXT!!, "user", "")
                    val user = userJson.jsonParseObject(User::class.java)
                    if (user != null) {
                        builder.addEncoded("login_access_token", user.accessToken)
                    }
                }
                builder.addEncoded("hisId", Cons.hisId)
                        .addEncoded("platformId", Cons.platformId)
                        .addEncoded("platformSource", Cons.platformSource)
                newRequest = request.newBuilder().post(builder.build())
            }
        }

        // POSTs other than non-multipart uploads are sent rebuilt; every other request is sent as
        // it came in.
        val response = chain.proceed(newRequest?.build() ?: request)
        val type = response.body()!!.contentType()
        // bytes() reads the whole body into memory and consumes it. The body is recreated with
        // the same content type so later readers still get the content.
        val bytes = response.body()!!.bytes()
        // The returned response keeps the original status and headers; only the body is swapped
        // for the buffered copy.
        return response.newBuilder()
                .body(ResponseBody.create(type, bytes))
                .build()
    }


    /**
     * Every field added through addPart is sent as a text/plain part.
     */
    private fun createRequestBody(value: String): RequestBody {
        return RequestBody.create(MediaType.parse("text/plain"), value)
    }

    /**
     * Adds a form-data part with no filename.
     */
    private fun addPart(builder: MultipartBody.Builder, name: String, value: String) {

        val body = createRequestBody(value)
        builder.addFormDataPart(name, null, body)

    }
}
