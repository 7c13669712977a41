/*
 * Launches a coroutine on the main dispatcher that invokes the go-back callback, and returns its
 * Job so callers can cancel it.
 */
package com.galrotro.twofactor.view.verification

import com.galrotro.twofactor.presentation.verification.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun goBackUiEffect(
  scope: CoroutineScope,
  onMessage: (Message) -> Unit,
  onGoBack: TwoFactorVerificationComposables.OnGoBack
) = scope.launch(Dispatchers.Main) {
  onGoBack.invoke()
}
