/*
 * Wraps the sign-up callback as an effect that launches it on the main dispatcher and never uses
 * the message sender.
 */
package com.galrotro.parties.view.compose.claim

import com.galrotro.parties.presentation.unclaimed.PartiesGuestClaimMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun onClickSignUpUiEffect(
    onClickSignUp: () -> Unit
): suspend CoroutineScope.((PartiesGuestClaimMessage) -> Unit) -> Any = {
    launch(Dispatchers.Main) { onClickSignUp() }
}
