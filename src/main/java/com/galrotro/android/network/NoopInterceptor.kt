/*
 * Passes each request down the OkHttp chain without changing it.
 */
package com.galrotro.android.network

import okhttp3.Interceptor
import okhttp3.Response

object NoopInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
