package com.galrotro.android.ui.fragments.auth

import com.galrotro.api.model.error.auth.AuthErrorsResponseApiError
import com.galrotro.domain.common.model.error.ApiError

private class AuthLoginFragmentLoginObserver4(private val fragment: AuthLoginFragment) :
    (AuthErrorsResponseApiError, data: ApiError?) -> Unit {
    override fun invoke(errorResponse: AuthErrorsResponseApiError, data: ApiError?) {
        // Null data or a null message falls back to the generic unknown-error text.
        data?.verboseMessageOrMessageIfEmpty?.let { message -> fragment.loginMessageHandler.showError(message) } ?: run { fragment.loginMessageHandler.onUnknownError() }
    }
}
