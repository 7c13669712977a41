/*
 * Runs one ticket refresh for an event and reports the outcome as exactly one message. The lambda
 * suspends in the caller's coroutine until refreshEventTickets returns, then sends OnSucceeded for
 * Right or OnFailed for Left.
 */
package com.galrotro.eventtickets.presentation.effects

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.eventtickets.core.logic.RefreshEventTicketsLogic
import com.galrotro.eventtickets.presentation.messages.RefreshEventTicketsMessage
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps no state between runs, so each run starts a fresh refresh. If refreshEventTickets throws
 * instead of returning a Left, nothing is dispatched and the exception reaches the caller's scope.
 */
@Inject
public class RefreshEventTicketsEffect(
    private val refreshEventTickets: RefreshEventTicketsLogic,
) {

    /**
     * Suspends until the refresh ends. The Right value is dropped, and a Left is wrapped in
     * GalroTroRestrictedApiFailureDomain.Impl.
     */
    public fun refreshEventTicketsEffect(
        eventId: EventId,
    ): suspend CoroutineScope.(dispatch: (RefreshEventTicketsMessage) -> Unit) -> Unit = { dispatch ->
        when (val cacheEither = refreshEventTickets(eventId)) {
            is Either.Right -> dispatch(RefreshEventTicketsMessage.OnSucceeded)
            is Either.Left -> dispatch(
                RefreshEventTicketsMessage.OnFailed(GalroTroRestrictedApiFailureDomain.Impl(cacheEither.a)),
            )
        }
    }
}
