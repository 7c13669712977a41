/*
 * Sets the User-Agent header on every request to one fixed string describing the app and device.
 */
package com.galrotro.android.network

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

object UserAgentInterceptor : Interceptor {
    @JvmField
    val USER_AGENT = "GalroTro Android 2026.48.0; OkHttp 4.12.0; Android Version ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT}); Device Model ${Build.MODEL}"

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request()
                .newBuilder()
                .header("User-Agent", USER_AGENT)
                .build()
        )
    }
}
