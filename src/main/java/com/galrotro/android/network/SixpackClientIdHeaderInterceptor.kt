/*
 * Adds a Sixpack-Client-Id header to OkHttp requests from a device user ID that the constructor
 * loads once in the background. The load writes its result to a volatile field, and intercept
 * reads whatever value is there at that moment. Requests made before the load finishes see the
 * initial Left, report it and go out without the header.
 */
package com.galrotro.android.network

import arrow.core.Either
import com.galrotro.android.contract.CrashReporter
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.UnknownDomain
import com.galrotro.domain.common.identifier.DeviceUserId
import com.galrotro.experimentation.core.logic.GetDeviceUserIdLogic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response

class SixpackClientIdHeaderInterceptor(
    logic: GetDeviceUserIdLogic,
    dispatcher: IoDispatcher,
    private val crashReporter: CrashReporter,
) : Interceptor {

    /**
     * Starts as a failure so an early request is reported rather than held back; the background
     * call replaces it once, possibly with another Left.
     */
    @Volatile
    private var deviceUserId: Either<FailureDomain<*>, DeviceUserId> =
        Either.Left(
            DomainFailure.AbstractFailureDomain(
                UnknownDomain.Failure(
                    IllegalStateException("A network request was made before we could retrieve the device user ID")
                )
            )
        )

    init {
        // Fetch the device user ID in the background
        CoroutineScope(dispatcher).launch {
            deviceUserId = logic()
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Read into a local once, so the branch and the value used stay consistent even if the
        // background write lands meanwhile.
        val userId = when (val id = deviceUserId) {
            is Either.Right -> id.b
            is Either.Left -> {
                // Every request made while the ID is a Left reports the failure again; the request
                // still proceeds.
                crashReporter.failsafe(id.a.failure)
                null
            }
        }
        return chain.proceed(
            chain
                .request()
                .let { request ->
                    userId?.let {
                        // header replaces any Sixpack-Client-Id value already on the request.
                        request
                            .newBuilder()
                            .header("Sixpack-Client-Id", it.value)
                            .build()
                    } ?: request
                }
        )
    }
}
