package com.galrotro.android.network

import com.galrotro.android.sardine.core.repository.SardineRepository
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the session header to each request, unless the caller already set one. An explicit value is
 * never overwritten.
 */
class SardineSessionIdInterceptor(
    private val sardineRepository: SardineRepository,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // If the header has already been set, then step off
        if (chain.request().header("X-SG-User-Session-Id") != null) {
            return chain.proceed(chain.request())
        }

        val sessionId = sardineRepository.sessionKey

        // Apply a session id header
        return chain.proceed(
            chain.request().newBuilder()
                .header("X-SG-User-Session-Id", sessionId)
                .build()
        )
    }
}
