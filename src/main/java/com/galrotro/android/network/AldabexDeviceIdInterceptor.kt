/*
 * Adds the X-Aldabex-Mobile-UID header to outgoing requests when the Aldabex integration has a
 * device id, leaving requests that already carry it untouched.
 */
package com.galrotro.android.network

import com.galrotro.android.aldabex.AldabexIntegration
import okhttp3.Interceptor
import okhttp3.Response

class AldabexDeviceIdInterceptor(
    val aldabexIntegration: AldabexIntegration,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val isAldabexSet = chain.request().header("X-Aldabex-Mobile-UID") != null

        // An existing header wins, so the device id never overwrites it.
        if (isAldabexSet) {
            return chain.proceed(chain.request())
        }

        // The cast requires the Impl implementation; a null device id sends the request unchanged.
        val deviceId = (aldabexIntegration as AldabexIntegration.Impl).aldabexDeviceId
            ?: return chain.proceed(chain.request())

        return chain.proceed(
            chain.request()
                .newBuilder()
                .header("X-Aldabex-Mobile-UID", deviceId)
                .build()
        )
    }
}
