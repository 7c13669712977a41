/*
 * Handles a single API error from login by showing its message, falling back to the unknown-error
 * message.
 */
package com.galrotro.android.ui.fragments.auth

import com.galrotro.api.model.error.auth.AuthErrorsResponseApiError
import com.galrotro.domain.common.model.error.ApiError

internal class AuthLoginFragmentLoginObserver4(private val fragment: AuthLoginFragment) :
    (AuthErrorsResponseApiError, ApiError?) -> Unit {
    override fun invoke(errorResponse: AuthErrorsResponseApiError, data: ApiError?) {
        // A null data or a null message leads to onUnknownError.
        data?.getVerboseMessageOrMessageIfEmpty()?.let { message -> fragment.loginMessageHandler.showError(message) } ?: run { fragment.loginMessageHandler.onUnknownError() }
    }
}
