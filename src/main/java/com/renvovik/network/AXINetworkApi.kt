/*
 * Each call creates a Retrofit service with its own OkHttp client, which carries the parameter and
 * token interceptors, Gson conversion and the RxJava 2 call adapter.
 */
package com.renvovik.network

import com.allenia.ih.doctorapp.network.ParameterInterceptor
import com.allenia.ih.doctorapp.network.TokenInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit services. The system property "app.server", when set, replaces the base URL
 * that the caller names.
 */
open class AXINetworkApi {

    fun <T> createApi(service: Class<T>, baseUrl: String): T {
        val server = System.getProperty("app.server")
        // An empty property counts as unset, so the caller's baseUrl is used.
        val url = if (server.isNullOrEmpty()) baseUrl else server
        // Connects time out after 15 seconds and reads after 30.
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            // The form parameters come first, so the token interceptor sees the token it may replace.
            .addInterceptor(ParameterInterceptor())
            .addInterceptor(TokenInterceptor())
            .build()
        return Retrofit.Builder()
            .baseUrl(if (url.endsWith("/")) url else "$url/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(service)
    }
}
