/*
 * Makes the current guest leave a party, passing along the ticket claims request. It maps a
 * repository failure into GalroTroRestrictedApiFailureDomain.Impl, dispatches the outcome and
 * returns the Either.
 */
package com.galrotro.parties.presentation

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.party.PartyClaimTicketsRequest
import com.galrotro.parties.core.logic.LeavePartyLogic
import com.galrotro.parties.data.repository.PartiesGuestRepositoryImpl

/**
 * Requires leavePartyLogic to be a LeavePartyLogic.Impl backed by a PartiesGuestRepositoryImpl,
 * otherwise the cast throws.
 */
internal suspend fun PartiesOverviewEffects.leavePartyEffect(
    partyLinkUuid: String,
    claimTickets: PartyClaimTicketsRequest,
    dispatch: (PartiesOverviewMessage) -> Unit,
) = ((leavePartyLogic as LeavePartyLogic.Impl).repository as PartiesGuestRepositoryImpl)
    .leaveParty(partyLinkUuid, claimTickets)
    // Wrap the repository failure in the restricted API failure domain
    .mapLeft { GalroTroRestrictedApiFailureDomain.Impl(it) }
    .also { result ->
        when (result) {
            is Either.Right -> {
                // The invalidated event comes from the success value, not from a parameter. It is
                // recorded before the success message so that observation of that event stops on
                // its next emission.
                invalidEvents.add(result.b.eventId)
                dispatch(`PartiesOverviewMessage$LeaveParty$OnSuccess`)
            }
            is Either.Left -> dispatch(`PartiesOverviewMessage$LeaveParty$OnFailure`(result.a))
        }
    }
