/*
 * Wraps two party API calls so callers get an Either instead of exceptions: a successful response
 * becomes Right, and anything thrown during the call goes to the injected failure mapper and comes
 * back as Left.
 */
package com.galrotro.parties.data.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right

import com.galrotro.data.mapper.error.GalroTroRestrictedApiFailureMapper
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.party.PartyClaimAvailableTicketsRequest
import com.galrotro.domain.common.model.party.PartyClaimTicketsRequest
import com.galrotro.domain.common.model.party.PartyResponse
import com.galrotro.parties.core.repository.PartiesGuestRepository
import com.galrotro.parties.data.api.PartiesApi

import dev.zacsweers.metro.Inject

/**
 * Metro's injection supplies both constructor dependencies.
 */
@Inject
class PartiesGuestRepositoryImpl(
    private val partiesApi: PartiesApi,
    private val errorMapper: GalroTroRestrictedApiFailureMapper
) : PartiesGuestRepository {

    suspend fun claimAvailableTickets(
        partyId: String,
        request: PartyClaimAvailableTicketsRequest
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, PartyResponse> {
        return try {
            // The partyId is passed as the party link UUID, and the API response is returned
            // unchanged on the Right side.
            partiesApi.claimAvailableTickets(partyLinkUuid = partyId, claimAvailableTicketsRequest = request)
                .right()
        } catch (t: Throwable) {
            // Every Throwable is caught, so no exception from the API call leaves this method, and
            // the mapper decides which failure it becomes.
            errorMapper.mapFromThrowable(t).left()
        }
    }

    suspend fun leaveParty(
        partyId: String,
        request: PartyClaimTicketsRequest
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, PartyResponse> {
        return try {
            // This has the same try/catch shape as claimAvailableTickets, but it sends the
            // claim-tickets request to the API's claimTickets call.
            partiesApi.claimTickets(partyLinkUuid = partyId, claimTicketsRequest = request)
                .right()
        } catch (t: Throwable) {
            errorMapper.mapFromThrowable(t).left()
        }
    }
}
