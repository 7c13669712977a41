/*
 * Defines the use case that removes guests from a party listing. It passes the call straight to
 * PartiesRepository.removeGuests and returns its Outcome unchanged, either an EventTicketsResponse
 * or a restricted API failure.
 */
package com.galrotro.parties.core.logic

import com.galrotro.domain.common.Outcome
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.party.PartyClaimTicketsRequest
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.parties.core.repository.PartiesRepository

internal interface RemoveGuestLogic {
    suspend operator fun invoke(
        listingId: String,
        removeGuestsRequest: PartyClaimTicketsRequest
    ): Outcome<EventTicketsResponse, GalroTroRestrictedApiFailureDomain>

    class Impl(
        private val repository: PartiesRepository
    ) : RemoveGuestLogic {
        override suspend operator fun invoke(
            listingId: String,
            removeGuestsRequest: PartyClaimTicketsRequest
        ): Outcome<EventTicketsResponse, GalroTroRestrictedApiFailureDomain> {
            // Nothing is validated or mapped here, and failures come back as the Outcome's failure
            // side rather than being thrown.
            return repository.removeGuests(listingId, removeGuestsRequest)
        }
    }
}
