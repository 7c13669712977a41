/*
 * Launches a coroutine in the given scope on the main dispatcher that invokes the
 * successful-verification callback once, and returns the launched Job.
 */
package com.galrotro.twofactor.view.verification

import com.galrotro.twofactor.presentation.verification.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private fun onVerificationSuccessUiEffect(
    scope: CoroutineScope,
    onMessage: (Message) -> Unit,
    onSuccessfulVerification: TwoFactorVerificationComposables.OnSuccessfulVerification
) = scope.launch(Dispatchers.Main) {
    onSuccessfulVerification.invoke()
}
