/*
 * Passes the event id straight to navigateToEvent in the calling coroutine.
 */
package com.galrotro.parties.view.compose.claim

import com.galrotro.domain.common.identifier.EventId

suspend fun navigateToEventEffect(eventId: EventId, navigateToEvent: (EventId) -> Unit) {
  navigateToEvent(eventId)
}
