/*
 * Declares host-run side effects for the guest claim screen: opening an event, going back, and
 * starting login or sign-up. Each returns a suspending block that receives a message dispatcher.
 */
package com.galrotro.parties.presentation.unclaimed

import com.galrotro.domain.common.identifier.EventId
import com.galrotro.oolong.core.effects.ProvidedEffects
import kotlinx.coroutines.CoroutineScope

interface PartiesGuestClaimProvidedEffects : ProvidedEffects {
    fun navigateToEvent(eventId: EventId): suspend CoroutineScope.((PartiesGuestClaimMessage) -> Unit) -> Any?
    fun goBack(): suspend CoroutineScope.((PartiesGuestClaimMessage) -> Unit) -> Any?
    fun onClickLogin(): suspend CoroutineScope.((PartiesGuestClaimMessage) -> Unit) -> Any?
    fun onClickSignUp(): suspend CoroutineScope.((PartiesGuestClaimMessage) -> Unit) -> Any?
}
