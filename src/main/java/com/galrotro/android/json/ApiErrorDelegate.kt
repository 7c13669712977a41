package com.galrotro.android.json

import com.galrotro.domain.common.model.error.ApiErrorProvider
import retrofit2.HttpException

/**
 * Callbacks for the kinds of errors an API call can fail with.
 */
interface ApiErrorDelegate<in ErrorBody : ApiErrorProvider, out ErrorType : Any> {
    fun onUnknownError(e: Throwable)
    fun onUnauthorized(errors: List<ErrorBody>)
    /**
     * The provider is typed ApiErrorProvider, not ErrorBody, so any provider is accepted whatever
     * the delegate's ErrorBody.
     */
    fun onApiErrors(error: ApiErrorProvider, errors: List<ErrorBody>)
    fun onHttpError(it: HttpException)
}
