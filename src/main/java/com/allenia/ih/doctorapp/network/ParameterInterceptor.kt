/*
 * OkHttp interceptor that adds app-wide form fields to outgoing POST requests before
 * chain.proceed. It reads the stored user through SPUtils on every call, so the only state it
 * keeps between requests is the fixed paths list. Requests that are not POSTs, and POSTs to paths
 * ending in upload, pass through unchanged.
 */
package com.allenia.ih.doctorapp.network

import com.renvovik.android.utils.SPUtils
import com.renvovik.android.widget.jsonParseObject
import com.renvovik.products.base.App
import com.allenia.ih.doctorapp.entity.User
import com.allenia.ih.doctorapp.utils.Cons

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * For POST requests other than uploads, rebuilds the body as a form. The form keeps the original
 * form fields and adds the platform fields, plus login_access_token unless the path is exempt. A
 * body that is not a FormBody is not copied.
 */
class ParameterInterceptor : Interceptor {

    /**
     * Matched with endsWith, so "validatecode" also covers "sendvalidatecode".
     */
    val paths : ArrayList<String> = arrayListOf("login", "register", "sendvalidatecode", "validatecode", "changepassword")

    override fun intercept(chain: Interceptor.Chain): Response {
        // Declared as var because eligible POSTs replace it with the rebuilt request;
        // chain.proceed always sends whatever it holds at the end.
        var request = chain.request()

        if (request.method() == "POST") {
            val builder = FormBody.Builder()
            val path = request.url().encodedPath()
            // requests to these endpoints are sent without the login token
            var sendToken = true
            // No break is needed, because once any entry matches, sendToken stays false.
            for (s in paths) {
                if (path.endsWith(s)) {
                    sendToken = false
                }
            }
            if (path.endsWith("upload")) {
                // Reassigns the same unchanged request, so uploads, including multipart ones, are
                // sent exactly as they came in.
                request = chain.request()
            } else {
                val body = request.body()
                if (body is FormBody) {
                    // Encoded names and values are copied as they are, so nothing is encoded a
                    // second time.
                    for (i in 0..body.size() - 1) {
                        builder.addEncoded(body.encodedName(i),
                                body.encodedValue(i))
                    }
                }
                // The token is read from the stored user on every request, so it follows the
                // latest login. If parsing gives null, no token is sent.
                if (sendToken && SPUtils.contains(App.CONTEXT, "user")) {
                    val userJson = SPUtils.getString(App.CONTEXT!!, "user", "")
                    val user = userJson.jsonParseObject(User::class.java)
                    if (user != null) {
                        builder.addEncoded("login_access_token", user.accessToken)
                    }
                }
                // The platform fields are appended after the copied fields and the token, so if
                // the form already has a field with one of these names, that name is sent twice.
                builder.addEncoded("hisId", Cons.hisId)
                        .addEncoded("platformId", Cons.platformId)
                        .addEncoded("platformSource", Cons.platformSource)
                val formBody = builder.build()
                // post() sets the method to POST and replaces the body, while the headers and URL
                // are kept from the old request.
                request = request.newBuilder().post(formBody).build()
            }
        }

        return chain.proceed(request)
    }

    /**
     * Puts the same fields into the URL query instead. setEncodedQueryParameter replaces any
     * existing value, and the token comes from the "token" key, not "user".
     */
    private fun addParam(oldRequest: Request): Request {
        // The fields are set on the URL, and the method and body are carried over unchanged below.
        val builder = oldRequest.url().newBuilder()
                .setEncodedQueryParameter("hisId", Cons.hisId)
                .setEncodedQueryParameter("platformId", Cons.platformId)
                .setEncodedQueryParameter("platformSource", Cons.platformSource)


        if (SPUtils.contains(App.CONTEXT, "token")) {
            builder.setEncodedQueryParameter("login_access_token", SPUtils.getString(App.CONTEXT, "token", ""))
        }

        return oldRequest.newBuilder()
                .method(oldRequest.method(), oldRequest.body())
                .url(builder.build())
                .build()
    }
}
