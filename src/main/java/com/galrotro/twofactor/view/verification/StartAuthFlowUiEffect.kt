/*
 * Launches a coroutine on the main dispatcher that passes the email address to the unauthorized
 * callback, and returns the Job so the caller can cancel it.
 */
package com.galrotro.twofactor.view.verification

import com.galrotro.twofactor.presentation.verification.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private fun startAuthFlowUiEffect(
    scope: CoroutineScope,
    onMessage: (Message) -> Unit,
    onUnauthorized: TwoFactorVerificationComposables.OnUnauthorized,
    emailAddress: String
) = scope.launch(Dispatchers.Main) {
    onUnauthorized.invoke(emailAddress)
}
