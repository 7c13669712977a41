/*
 * Shows the message of the first API error returned for the instant-link request, or falls back to
 * the generic unknown-error display.
 */
package com.galrotro.android.ui.fragments.auth

import com.galrotro.api.model.error.auth.AuthErrorsResponseApiError
import com.galrotro.domain.common.model.error.ApiError

internal class AuthLoginFragmentGetInstantLinkObserver2(
    private val fragment: AuthLoginFragment,
) : Function2<AuthErrorsResponseApiError, List<ApiError>, Unit> {
    override fun invoke(authErrorsResponseApiError: AuthErrorsResponseApiError, list: List<ApiError>) {
        // An empty list, or a first error with no message, gives null and leads to onUnknownError;
        // any later errors are ignored.
        val message = list.firstOrNull()?.getVerboseMessageOrMessageIfEmpty()
        if (message != null) {
            fragment.loginMessageHandler.showError(message)
        } else {
            fragment.loginMessageHandler.onUnknownError()
        }
    }
}
