package com.galrotro.android.rx.modular2

import com.galrotro.api.util.ApiUtils
import com.galrotro.domain.common.model.error.ApiErrorProvider

import retrofit2.HttpException

class UnauthorizedModule<T, ErrorBody : ApiErrorProvider>(
    errorBodyDelegate: () -> ErrorBody?
) : ErrorBodyConsumingModule<T, ErrorBody>(errorBodyDelegate) {

    // Invoked with the HttpException when the API reports an invalid access token; its result
    // marks the error as handled
    lateinit var onUnauthorized: (exception: HttpException) -> Boolean

    override fun onError(e: Throwable): Boolean {
        val errorBody = errorBodyDelegate()

        val errors = errorBody?.errors
            ?.mapNotNull { it }

        val httpException = generateSequence(e) { it.cause }
            .filterIsInstance<HttpException>()
            .firstOrNull()

        if (httpException != null) {
            // The token check runs only when an HttpException is in the cause chain; errors may be
            // null here.
            val invalidAccessToken = ApiUtils.containsInvalidAccessToken(errors)
            if (invalidAccessToken) {
                // onUnauthorized must be assigned by now, or lateinit access throws. Its result
                // marks the error as handled.
                return onUnauthorized(httpException)
            }
        }

        return false
    }
}
