/*
 * Rewrites each request to carry the client id and app version as the query parameters client_id
 * and v, and adds session, client id and version headers.
 */
package com.galrotro.android.common

import okhttp3.Interceptor
import okhttp3.Response

class ClientIdAndAppVersionInterceptor(private val sessionId: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // setQueryParameter replaces any value already set under that name.
        val url = chain.request().url.newBuilder()
            .setQueryParameter("client_id", "YOUR_CLIENT_ID")
            .setQueryParameter("v", "2026.48.0")

        val headers = chain.request().headers.newBuilder()
            .add("X-SG-Sift-Session-Id", sessionId)
            .add("X-SG-Session-Id", sessionId)
            .add("X-SG-Client-Id", "YOUR_CLIENT_ID")
            .add("X-SG-Client-Version", "2026.48.0")
            .build()

        val request = chain
            .request()
            .newBuilder()
            .url(url.build())
            .headers(headers)
            .build()
        return chain.proceed(request)
    }
}
