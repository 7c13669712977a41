/*
 * Handles a login error that moves the screen onto its instant-link path. It shows the API message
 * or the unknown-error text, hides the password entry controls and reveals the instant-link
 * type-password area.
 */
package com.galrotro.android.ui.fragments.auth

import android.view.View
import com.galrotro.api.model.error.auth.AuthErrorsResponseApiError
import com.galrotro.domain.common.model.error.ApiError

internal class AuthLoginFragmentLoginObserver5(private val fragment: AuthLoginFragment) :
    (AuthErrorsResponseApiError, ApiError?) -> Unit {
    override fun invoke(errorResponse: AuthErrorsResponseApiError, data: ApiError?) {
        data?.getVerboseMessageOrMessageIfEmpty()?.let { message -> fragment.loginMessageHandler.showError(message) } ?: run { fragment.loginMessageHandler.onUnknownError() }
        // GONE, unlike INVISIBLE, also frees these views' layout space.
        fragment.binding.typePasswordButton.visibility = View.GONE
        fragment.binding.passwordWrap.visibility = View.GONE
        fragment.binding.loginButton.visibility = View.GONE
        fragment.binding.buttonForgotPassword.visibility = View.GONE
        fragment.binding.instantLinkTypePasswordWrap.visibility = View.VISIBLE
        // Runs last, after the visibility swap, leaving the login inputs disabled.
        fragment.disableLoginInputViews()
    }
}
