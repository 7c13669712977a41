package com.galrotro.parties.view.compose.claim

import com.galrotro.domain.common.identifier.EventId
import com.galrotro.parties.presentation.unclaimed.PartiesGuestClaimMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Runs the navigation callback on the main dispatcher.
internal fun navigateToEventUiEffect(
    eventId: EventId,
    navigateToEvent: (EventId) -> Unit
): suspend CoroutineScope.((PartiesGuestClaimMessage) -> Unit) -> Any = {
    launch(Dispatchers.Main) { navigateToEvent(eventId) }
}
