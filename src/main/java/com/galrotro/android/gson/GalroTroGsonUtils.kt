package com.galrotro.android.gson

import com.galrotro.api.util.ApiUtils
import com.galrotro.domain.common.model.error.ApiErrorClass
import com.galrotro.domain.common.model.error.ApiErrorProvider
import kotlin.jvm.JvmStatic
import retrofit2.HttpException

@Suppress("DEPRECATION")
@Deprecated("Do Not")
object GalroTroGsonUtils {
    @JvmStatic
    @Suppress("LongMethod")
    fun <ErrorBodyT : ApiErrorProvider, ErrorT : ApiErrorClass> delegateException(
        e: Throwable,
        c: Class<out ErrorBodyT>?,
        delegate: ApiErrorDelegate<ErrorBodyT, ErrorT>
    ) {
        // The cause chain is walked so that a wrapped HttpException is still found. Only the first
        // one is handled.
        var current: Throwable? = e
        while (current != null) {
            if (current is HttpException) {
                // definitely an http exception
                val httpError = current

                // try to read body as ErrorBodyT
                // wrapped in a try catch because we don't know if it'll be a legit error body
                val bodyValue: ErrorBodyT? = try {
                    httpError.getBodyAs(c)
                } catch (e: Exception) {
                    null
                }

                val apiErrors: List<ErrorT>? = if (bodyValue != null) {
                    try {
                        // Null entries are dropped, and an empty list also falls through to
                        // onHttpError. The provider's errors are taken as the delegate's type.
                        @Suppress("UNCHECKED_CAST")
                        (bodyValue.errors?.filterNotNull() ?: emptyList()) as List<ErrorT>
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }

                if (bodyValue != null && !apiErrors.isNullOrEmpty()) {
                    // An invalid access token takes priority over every other API error.
                    if (ApiUtils.containsInvalidAccessToken(apiErrors)) {
                        delegate.onUnauthorized(httpError, apiErrors)
                        return
                    }
                    delegate.onApiErrors(bodyValue, apiErrors)
                    return
                }

                // if we didn't actually get anything useful
                // in order to ensure some form of error check
                // fallback on just checking the message
                delegate.onHttpError(httpError, httpError.message())
                return
            }
            current = current.cause
        }

        // This is reached only when the chain has no HttpException. The original throwable is
        // passed on.
        delegate.onUnknownError(e)
    }

    /**
     * The error body of the first HttpException in the cause chain of [e], read as [c]; null when
     * the chain has none or the body can't be read.
     */
    @JvmStatic
    fun <T> getErrorBody(e: Throwable, c: Class<T>?): T? {
        var current: Throwable? = e
        while (current != null) {
            if (current is HttpException) {
                return current.getBodyAs(c)
            }
            current = current.cause
        }
        return null
    }
}
