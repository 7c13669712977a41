/*
 * Cancels a party through the party repository and maps a repository failure into
 * GalroTroRestrictedApiFailureDomain.Impl. It then dispatches a success or failure message and
 * returns the resulting Either.
 */
package com.galrotro.parties.presentation

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.parties.core.logic.CancelPartyLogic
import com.galrotro.parties.data.repository.PartiesRepositoryImpl

/**
 * Requires cancelPartyLogic to be a CancelPartyLogic.Impl whose repository is a
 * PartiesRepositoryImpl. Any other implementation makes the cast throw ClassCastException before
 * any request is sent.
 */
internal suspend fun PartiesOverviewEffects.cancelPartyEffect(
    partyLinkUuid: String,
    eventId: EventId,
    dispatch: (PartiesOverviewMessage) -> Unit,
) = ((cancelPartyLogic as CancelPartyLogic.Impl).repository as PartiesRepositoryImpl)
    .cancelParty(partyLinkUuid)
    // Wrap the repository failure in the restricted API failure domain
    .mapLeft { GalroTroRestrictedApiFailureDomain.Impl(it) }
    .also { result ->
        when (result) {
            is Either.Right -> {
                // The event is recorded before success is dispatched. Because of this, an
                // observePartyOverviewData flow for this event ends at its next emission instead
                // of reporting the cancelled party.
                invalidEvents.add(eventId)
                dispatch(`PartiesOverviewMessage$CancelParty$OnSuccess`)
            }
            is Either.Left -> dispatch(`PartiesOverviewMessage$CancelParty$OnFailure`(result.a))
        }
    }
