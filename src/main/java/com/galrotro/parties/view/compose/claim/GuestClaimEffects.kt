/*
 * Adapts four screen callbacks into guest-claim effects. Each effect is a suspend CoroutineScope
 * lambda that ignores its message sender, launches the callback on the main dispatcher and returns
 * that Job.
 */
package com.galrotro.parties.view.compose.claim

import com.galrotro.domain.common.identifier.EventId
import com.galrotro.parties.presentation.unclaimed.PartiesGuestClaimMessage
import com.galrotro.parties.presentation.unclaimed.PartiesGuestClaimProvidedEffects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class GuestClaimEffects(
    private val onGoBack: () -> Unit,
    private val onClickLogin: () -> Unit,
    private val onClickSignUp: () -> Unit,
    private val navigateToEvent: (eventId: EventId) -> Unit
) : PartiesGuestClaimProvidedEffects {
    override fun goBack(): suspend CoroutineScope.((PartiesGuestClaimMessage) -> Unit) -> Any = {
        launch(Dispatchers.Main) { onGoBack() }
    }
    /**
     * Here navigateToEvent names the constructor callback property, not this method, so the call
     * does not recurse.
     */
    override fun navigateToEvent(eventId: EventId) = navigateToEventUiEffect(eventId, navigateToEvent)
    override fun onClickLogin() = onClickLoginUiEffect(onClickLogin)
    override fun onClickSignUp() = onClickSignUpUiEffect(onClickSignUp)
}
