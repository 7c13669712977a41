/*
 * Handles a login error that carries a list of API errors by showing the first error's message.
 */
package com.galrotro.android.ui.fragments.auth

import com.galrotro.api.model.error.auth.AuthErrorsResponseApiError
import com.galrotro.domain.common.model.error.ApiError

internal class AuthLoginFragmentLoginObserver7(private val fragment: AuthLoginFragment) :
    (AuthErrorsResponseApiError, List<ApiError>) -> Unit {
    override fun invoke(errorResponse: AuthErrorsResponseApiError, apiErrors: List<ApiError>) {
        // Only the first error is shown. An empty list or a null message leads to onUnknownError.
        val message = apiErrors.firstOrNull()?.getVerboseMessageOrMessageIfEmpty()
        message?.let { m -> fragment.loginMessageHandler.showError(m) } ?: run { fragment.loginMessageHandler.onUnknownError() }
    }
}
