/*
 * Adds an Accept-Language header to each outgoing OkHttp request, with the value the supplied
 * function returns.
 */
package com.galrotro.android.common

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class AcceptLanguageHeaderInterceptor(
    private val userLanguageLocaleString: () -> String,
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The provider runs once per request, so a language change applies to the next call
        // without rebuilding the client.
        return chain.proceed(
            request = chain.request().newBuilder()
                .addHeader("Accept-Language", userLanguageLocaleString())
                .build(),
        )
    }
}
