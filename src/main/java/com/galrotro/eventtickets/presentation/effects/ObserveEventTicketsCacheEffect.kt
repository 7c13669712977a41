/*
 * Turns the cached-ticket stream of one event into messages for a dispatch function supplied by
 * the caller. The returned lambda does not suspend while collecting: launchIn starts collection as
 * a child of the receiver scope and returns its Job, so updates keep arriving until that scope is
 * cancelled. Left values go only to crashReporter.failsafe and never reach dispatch.
 */
package com.galrotro.eventtickets.presentation.effects

import com.galrotro.android.contract.CrashReporter
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.eventtickets.core.logic.ObserveEventTicketsLogic
import com.galrotro.eventtickets.presentation.messages.ObserveEventTicketsCacheMessage
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Each run of the returned lambda calls observeEventTickets(eventId) again and starts its own
 * collection, so running it twice in one scope leaves two collectors calling dispatch.
 */
@Inject
public class ObserveEventTicketsCacheEffect(
    private val observeEventTickets: ObserveEventTicketsLogic,
    private val crashReporter: CrashReporter,
) {

    /* Collects the cached tickets of the event in the given scope, dispatching every update and reporting failures. */
    public fun observeEventTicketsCacheEffect(
        eventId: EventId,
    ): suspend CoroutineScope.(dispatch: (ObserveEventTicketsCacheMessage) -> Unit) -> Any = { dispatch ->
        observeEventTickets(eventId)
            .onEach { cacheEither ->
                cacheEither.fold(
                    ifLeft = crashReporter::failsafe,
                    ifRight = { eventTicketsCache ->
                        dispatch(ObserveEventTicketsCacheMessage.OnCacheUpdated(eventTicketsCache))
                    },
                )
            }
            .launchIn(this)
    }
}
