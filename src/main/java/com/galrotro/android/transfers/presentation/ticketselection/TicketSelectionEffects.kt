/*
 * Loads an event's tickets once and turns the outcome into a ticket-selection message.
 * getEventTickets returns a suspending effect; when run with a dispatch function it awaits the
 * first value from the observed ticket flow and folds it, sending OnEventTicketsError for the left
 * branch and OnGetEventTicketsResponse for the right.
 */
package com.galrotro.android.transfers.presentation.ticketselection

import com.galrotro.domain.common.identifier.EventId
import com.galrotro.eventtickets.core.logic.ObserveEventTicketsLogic
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

class TicketSelectionEffects @Inject constructor(
    val observeEventTickets: ObserveEventTicketsLogic,
) {
    /**
     * Nothing is observed until the returned lambda runs, and each run dispatches at most once
     * because first() stops collecting after one value.
     */
    fun getEventTickets(
        eventId: EventId,
    ): suspend CoroutineScope.(dispatch: (TicketSelectionMessage) -> Unit) -> Unit {
        return { dispatch ->
            effectsResult(eventId).fold(
                ifLeft = { failure ->
                    dispatch(TicketSelectionMessage.OnEventTicketsError(failure = failure))
                },
                ifRight = { eventTicketsResponse ->
                    dispatch(TicketSelectionMessage.OnGetEventTicketsResponse(response = eventTicketsResponse))
                },
            )
        }
    }

    // Takes only the first distinct emission of the observed tickets.
    private suspend fun effectsResult(eventId: EventId) =
        observeEventTickets(id = eventId)
            .distinctUntilChanged()
            .first()
}
