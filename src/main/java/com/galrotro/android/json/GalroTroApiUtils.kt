package com.galrotro.android.json

import com.galrotro.android.rx.ApiObserver
import com.galrotro.android.ui.fragments.AutoCompleteLocationObserver
import com.galrotro.android.ui.fragments.LocationPickerFragment
import com.galrotro.api.util.ApiUtils
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import retrofit2.HttpException

@Deprecated("This class/component is no longer used")
abstract class GalroTroApiUtils {

    companion object {

        /**
         * Walks e and then its causes to the first HttpException. observer must be an
         * AutoCompleteLocationObserver; any other type, null included, throws ClassCastException.
         */
        @JvmStatic
        fun delegateException(e: Throwable?, observer: ApiObserver<*, *>?) {
            var throwable = e
            while (throwable != null) {
                if (throwable is HttpException) {
                    // check and see if this is a domain error before treating it as a server error
                    var apiErrorsResponse: ApiErrorsResponseApiError? = null
                    var apiErrors: List<ApiError>? = null
                    try {
                        apiErrorsResponse = throwable.getBodyAs(ApiErrorsResponseApiError::class.java)
                        // Null entries are dropped and a missing list becomes empty, so a body
                        // without errors is handled as a plain HTTP error.
                        apiErrors = apiErrorsResponse?.errors?.filterNotNull() ?: listOf()
                    } catch (ignore: Exception) {
                        // an unreadable error body is handled as a plain HTTP error below
                    }

                    // A decoded body with at least one error returns without logging; only an
                    // invalid access token switches the picker to its network error state.
                    if (apiErrorsResponse != null && !apiErrors.isNullOrEmpty()) {
                        if (ApiUtils.containsInvalidAccessToken(apiErrors)) {
                            val autoCompleteObserver = observer as AutoCompleteLocationObserver
                            autoCompleteObserver.fragment.binding.content
                                .transitionTo(LocationPickerFragment.CONTENT_STATE_ID_NETWORK_ERROR)
                        }
                        // other API errors need no handling here
                        return
                    } else {
                        // just an HttpError
                        throwable.message()
                        val autoCompleteObserver = observer as AutoCompleteLocationObserver
                        autoCompleteObserver.logger.e(
                            "ApiObserver",
                            "ERROR: [(ApiObserver)] could not fetch location autocomplete results",
                            throwable,
                        )
                        autoCompleteObserver.fragment.binding.content
                            .transitionTo(LocationPickerFragment.CONTENT_STATE_ID_NETWORK_ERROR)
                        return
                    }
                }
                // Wrapped HTTP failures are found through the cause chain; a chain with no
                // HttpException ends here as null.
                throwable = throwable.cause
            }

            // not an HTTP error, just an exception
            val autoCompleteObserver = observer as AutoCompleteLocationObserver
            // Logs the original e, not the innermost cause.
            autoCompleteObserver.logger.e(
                "ApiObserver",
                "ERROR: [(ApiObserver)] could not fetch location autocomplete results",
                e,
            )
            autoCompleteObserver.fragment.binding.content
                .transitionTo(LocationPickerFragment.CONTENT_STATE_ID_NETWORK_ERROR)
        }

        /**
         * Walks e and then its causes to the first HttpException and reports it once: a body with
         * an invalid access token goes to onUnauthorized, a body with other API errors to
         * onApiErrors, and anything else to onHttpError. Without an HttpException, onUnknownError
         * gets e itself.
         */
        @JvmStatic
        fun <ErrorBody : ApiErrorProvider> delegateException(
            e: Throwable,
            errorBodyClass: Class<*>?,
            delegate: ApiErrorDelegate<ErrorBody, *>,
        ) {
            var throwable: Throwable? = e
            while (throwable != null) {
                if (throwable is HttpException) {
                    val body: ApiErrorProvider? = try {
                        @Suppress("UNCHECKED_CAST")
                        errorBodyClass?.let { throwable.getBodyAs(it as Class<Any>) } as? ApiErrorProvider
                    } catch (ignore: Exception) {
                        // an unreadable error body is handled as a plain HTTP error below
                        null
                    }
                    val apiErrors = body?.errors.orEmpty()
                    @Suppress("UNCHECKED_CAST")
                    val bodies = listOfNotNull(body) as List<ErrorBody>
                    when {
                        body != null && ApiUtils.containsInvalidAccessToken(apiErrors) -> delegate.onUnauthorized(bodies)
                        body != null && apiErrors.isNotEmpty() -> delegate.onApiErrors(body, bodies)
                        else -> delegate.onHttpError(throwable)
                    }
                    return
                }
                throwable = throwable.cause
            }
            delegate.onUnknownError(e)
        }
    }
}
