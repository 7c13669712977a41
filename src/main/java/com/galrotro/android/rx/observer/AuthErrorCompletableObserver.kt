package com.galrotro.android.rx.observer

import com.galrotro.android.json.getBodyAs
import com.galrotro.api.model.error.LegacyApiErrorWithCodedApiErrors
import com.galrotro.domain.common.model.error.ErrorCode
import io.reactivex.CompletableObserver
import retrofit2.HttpException

/**
 * A [CompletableObserver] that invokes [onUnauthorized] when the API answers with a 403
 * carrying an invalid access token error, and [onGeneralError] for any other error.
 */
abstract class AuthErrorCompletableObserver : CompletableObserver {
    /**
     * Final so the invalid-token check always runs first; subclasses react through onUnauthorized
     * and onGeneralError.
     */
    final override fun onError(e: Throwable) {
        if (e is HttpException && e.response()?.code() == 403) {
            val errorWithCodedApiErrors =
                e.getBodyAs(LegacyApiErrorWithCodedApiErrors::class.java)

            // A body that cannot be read, or has no errors, falls through to onGeneralError.
            if (errorWithCodedApiErrors?.errors?.isEmpty() == false) {
                for (apiError in errorWithCodedApiErrors.errors) {
                    if (apiError.errorCode === ErrorCode.INVALID_ACCESS_TOKEN) {
                        onUnauthorized()

                        // Returning keeps onGeneralError from also running for this error.
                        return
                    }
                }
            }
        }

        onGeneralError(e)
    }

    /**
     * Called when an invalid access token error is detected in the [HttpException] that
     * comes from a failed retrofit API call.
     */
    abstract fun onUnauthorized()

    open fun onGeneralError(e: Throwable) {}
}
