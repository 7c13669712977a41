/*
 * Sorts subscriber errors into two callbacks. onUnauthorized runs only when an HTTP 403 body
 * decodes to coded errors that include INVALID_ACCESS_TOKEN. onGeneralError gets every other
 * throwable, including a 403 with other codes or an unreadable body.
 */
package com.galrotro.android.rx.observer

import com.galrotro.android.json.getBodyAs
import com.galrotro.api.model.error.LegacyApiErrorWithCodedApiErrors
import com.galrotro.domain.common.model.error.ErrorCode
import retrofit2.HttpException

/**
 * A subscriber that is specific to get the authentication error from the response
 */
public abstract class AuthErrorSubscriber<T> : EmptySubscriber<T>() {
    public abstract fun onUnauthorized()

    public abstract fun onGeneralError(error: Throwable)

    /**
     * Final, so subclasses only supply the two callbacks and cannot bypass this routing.
     */
    final override fun onError(e: Throwable) {
        if (e is HttpException) {
            val exception = e as HttpException
            val response = exception.response()
            if (response != null && response.code() == 403) {
                val sgError = exception.getBodyAs(LegacyApiErrorWithCodedApiErrors::class.java)
                if (sgError != null && !sgError.errors.isEmpty()) {
                    for (apiError in sgError.errors) {
                        if (apiError.errorCode === ErrorCode.INVALID_ACCESS_TOKEN) {
                            onUnauthorized()
                            // The first matching code wins, and returning here skips
                            // onGeneralError, so each error reaches exactly one callback.
                            return
                        }
                    }
                }
            }
        }
        onGeneralError(e)
    }
}
