/*
 * Retries requests whose response reports an expired token. Each response body is read as JSON.
 * When its code is 990 and a user is stored, newToken fetches a fresh token through Repository and
 * saves it into the stored user. The original form request is then rebuilt with that token and
 * sent again. Every other outcome, including an exception along the way, returns the first
 * response unchanged.
 */
package com.allenia.ih.doctorapp.network

import com.renvovik.android.utils.SPUtils
import com.renvovik.android.widget.jsonParseObject
import com.renvovik.entity.BaseResponse
import com.renvovik.products.base.App
import com.google.gson.Gson
import com.allenia.ih.doctorapp.entity.User
import com.allenia.ih.doctorapp.repository.Repository
import com.allenia.ih.doctorapp.utils.Cons

import java.nio.charset.Charset

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val oldResponse = chain.proceed(request)
        try {
            val responseBody = oldResponse.body()!!
            val source = responseBody.source()
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            val buffer = source.buffer()

            val charset = Charset.forName("UTF-8")

            // Reading from a clone leaves the buffered bytes in place, so whoever consumes the
            // returned response can still read the full body.
            val result = buffer.clone().readString(charset)
            val baseResponse = Gson().fromJson(result, BaseResponse::class.java)
            //根据和服务端的约定判断token过期
            if (baseResponse != null && baseResponse.code == 990) {
                if (SPUtils.contains(App.CONTEXT, "user")) {
                    val userJSON = SPUtils.getString(App.CONTEXT!!, "user","")
                    val user = jsonParseObject(userJSON, User::class.java)
                    user?.let {
                        //同步请求方式，获取最新的Token
                        val token = newToken(it)
                        //使用新的Token，创建新的请求，重新请求
                        if (request.body() is FormBody) {
                            //创建新的表单构建对象
                            val builder = FormBody.Builder()
                            val requestBody = request.body() as FormBody
                            //取出原有的表单参数,并添加到新的表单中,替换其中的token
                            for (i in 0 until requestBody.size()) {
                                // Only the field named login_access_token gets the new token;
                                // every other field is copied with its already encoded name and
                                // value, in the original order.
                                if (requestBody.encodedName(i) == "login_access_token")
                                    builder.addEncoded(requestBody.encodedName(i),token)
                                 else
                                    builder.addEncoded(requestBody.encodedName(i),requestBody.encodedValue(i))

                            }
 
                            //把新的表单添加到request中,构建新的请求对象
                            val newRequest = chain.request().newBuilder()
                                    .post(builder.build()).build()
                            //返回新请求返回的结果
                            return chain.proceed(newRequest)
                        }
 
 
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
 
 
        // Reached for any response whose code is not 990, when no user is stored, when the request
        // body is not a FormBody, or after a caught exception.
        return oldResponse
 
    }

    /**
     * Runs the refresh call synchronously on the interceptor's thread. If the response, its data
     * or its token is null, the !! throws, intercept's catch block prints it, and the first
     * response is returned.
     */
    private fun newToken(user: User): String {
        val token = Repository().refreshToken(user.accessToken, user.account, Cons.hisId, Cons.platformId, Cons.platformSource).execute().body()?.data?.token
        
        //替换之前的Token并保存
        user.accessToken = token!!
        // Persisting the updated user means later reads of the stored user, such as the one in
        // Repository.upload, pick up the new token.
        SPUtils.put(App.CONTEXT, "user", user)
        return user.accessToken
    }
}
