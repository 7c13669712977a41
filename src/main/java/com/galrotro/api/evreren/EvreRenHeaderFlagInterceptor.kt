/*
 * Adds the active-blocking flag only to requests whose host and path match an OAuth endpoint, and
 * forwards every other request as it came.
 */
package com.galrotro.api.evreren

import com.galrotro.api.ApiEnvironment
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/*
* Send x-px-active-blocking header on oauth requests
* */
class EvreRenHeaderFlagInterceptor(private val apiEnvironment: ApiEnvironment) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val initialRequest: Request = chain.request()
        val request = if (initialRequest.isOauth(apiEnvironment)) {
            // header() replaces any value already present, so the request carries exactly one copy
            // of the flag.
            initialRequest.newBuilder()
                .header("x-px-active-blocking", "1")
                .build()
        } else {
            initialRequest
        }

        return chain.proceed(request)
    }
}
