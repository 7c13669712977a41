/*
 * Refreshes an event's tickets, maps the failure into GalroTroRestrictedApiFailureDomain.Impl,
 * dispatches the outcome and returns the Either.
 */
package com.galrotro.parties.presentation

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.identifier.EventId

/**
 * Unlike the cancel, leave and update effects, this calls the injected logic directly instead of
 * its repository, and it never touches invalidEvents.
 */
internal suspend fun PartiesOverviewEffects.refreshEventEffect(
    eventId: EventId,
    dispatch: (PartiesOverviewMessage) -> Unit,
) = refreshEventTickets(eventId)
    // Wrap the failure in the restricted API failure domain
    .mapLeft { GalroTroRestrictedApiFailureDomain.Impl(it) }
    .also { result ->
        when (result) {
            is Either.Right -> dispatch(PartiesOverviewMessage.OnRefreshEventTicketsSuccess)
            is Either.Left -> dispatch(PartiesOverviewMessage.OnRefreshEventTicketsFailure(result.a))
        }
    }
