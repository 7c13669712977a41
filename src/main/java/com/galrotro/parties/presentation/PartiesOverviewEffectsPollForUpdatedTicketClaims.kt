/*
 * Turns a stream of party edit states into claim update requests. Each request compares the ticket
 * claims of the edited party with those of the current party and sends the pair to the repository.
 * It dispatches start, success or failure messages as it goes.
 */
package com.galrotro.parties.presentation

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.party.PartyClaimTicket
import com.galrotro.domain.common.model.party.PartyClaimTicketsRequest
import com.galrotro.parties.core.logic.UpdatePartyLogic
import com.galrotro.parties.data.repository.PartiesRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

/**
 * Suspends for as long as requests keeps emitting, or until the caller's coroutine is cancelled.
 */
internal suspend fun PartiesOverviewEffects.pollForUpdatedTicketClaims(
    requests: Flow<PartyUpdateState>,
    dispatch: (PartiesOverviewMessage) -> Unit,
) {
    // Only a state followed by 750 ms without another state passes through. For example, states at
    // 0, 300 and 600 ms yield only the 600 ms one, at 1350 ms. collectLatest then cancels an
    // update still in flight when a newer state arrives.
    requests.debounce(750L) // Add a delay for the debounce before attempting each update
        .collectLatest { requestState ->
            // Return quickly if we don't have a new party change to send
            val newParty = requestState.newParty?.party ?: return@collectLatest

            // OnStart is sent only for states that carry a new party, after the null check has
            // passed.
            dispatch(`PartiesOverviewMessage$UpdatePartyClaims$OnStart`)

            // Each claim pairs a ticket id with its claiming user's id. An unclaimed ticket gives
            // a null user id.
            val newPartyClaims = newParty.tickets
                .map { PartyClaimTicket(it.ticketId, it.user?.id) }
            // Old claims come from the current party, so the request carries both the edited and
            // the previous assignment.
            val oldPartyClaims = requestState.currentParty.party.tickets
                .map { PartyClaimTicket(it.ticketId, it.user?.id) }

            // New claims go first and old claims second, matching the constructor's positional
            // order.
            val request = PartyClaimTicketsRequest(
                newPartyClaims,
                oldPartyClaims,
            )

            // Requires updatePartyLogic to be a UpdatePartyLogic.Impl backed by a
            // PartiesRepositoryImpl. The request targets the new party's link UUID.
            val result = ((updatePartyLogic as UpdatePartyLogic.Impl).repository as PartiesRepositoryImpl)
                .updateParty(newParty.linkUuid.value, request)
                // Wrap the repository failure in the restricted API failure domain
                .mapLeft { GalroTroRestrictedApiFailureDomain.Impl(it) }

            // Success carries the repository's returned value in the message. Failure carries the
            // wrapped failure.
            when (result) {
                is Either.Right -> dispatch(`PartiesOverviewMessage$UpdatePartyClaims$OnSuccess`(result.b))
                is Either.Left -> dispatch(`PartiesOverviewMessage$UpdatePartyClaims$OnFailure`(result.a))
            }
        }
}
