/*
 * Turns the parties API into calls that return Either. Each method makes one suspend API call
 * inside runCatching and folds the result: the response goes on Right, and any thrown error is
 * mapped to a domain failure on Left. Reading a party maps errors with the general API failure
 * mapper. Creating, guest removal, ticket claiming and cancelling use the restricted mapper.
 */
package com.galrotro.parties.data.repository

import arrow.core.Either
import com.galrotro.data.mapper.error.GalroTroApiFailureMapper
import com.galrotro.data.mapper.error.GalroTroRestrictedApiFailureMapper
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.party.PartyClaimTicketsRequest
import com.galrotro.domain.common.model.party.PartyRemoveGuestRequest
import com.galrotro.domain.common.model.party.PartyResponse
import com.galrotro.domain.common.model.party.PartyTicketRequest
import com.galrotro.domain.common.model.party.PartyTicketsRequest
import com.galrotro.parties.core.repository.PartiesRepository
import com.galrotro.parties.data.api.PartiesApi
import dev.zacsweers.metro.Inject

/**
 * Built through Metro injection. The two mappers give each method its own failure type in the Left
 * branch.
 */
@Inject
internal class PartiesRepositoryImpl(
    private val partiesApi: PartiesApi,
    private val apiErrorMapper: GalroTroApiFailureMapper,
    private val restrictedApiErrorMapper: GalroTroRestrictedApiFailureMapper,
) : PartiesRepository {

    suspend fun getParty(partyId: String): Either<GalroTroApiFailureDomain.Failure, PartyResponse> =
        runCatching {
            partiesApi.getParty(partyId)
        }.fold(
            onSuccess = { Either.Right(it) },
            onFailure = { Either.Left(apiErrorMapper.mapFromThrowable(it)) },
        )

    suspend fun createParty(tickets: List<Pair<String, Boolean>>): Either<GalroTroRestrictedApiFailureDomain.Failure, PartyResponse> =
        runCatching {
            // Each pair is a ticket id and whether it has space; listOf("a" to true) becomes
            // PartyTicketRequest("a", true), and an empty list sends an empty ticket list.
            val partyTickets = tickets.map { (galroTroTicketId, hasSpace) ->
                PartyTicketRequest(galroTroTicketId, hasSpace)
            }
            partiesApi.createParty(PartyTicketsRequest(partyTickets))
        }.fold(
            onSuccess = { Either.Right(it) },
            onFailure = { Either.Left(restrictedApiErrorMapper.mapFromThrowable(it)) },
        )

    suspend fun removeGuest(
        partyId: String,
        guestId: String
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, PartyResponse> =
        runCatching {
            partiesApi.removeGuest(partyId, PartyRemoveGuestRequest(guestId))
        }.fold(
            onSuccess = { Either.Right(it) },
            onFailure = { Either.Left(restrictedApiErrorMapper.mapFromThrowable(it)) },
        )

    suspend fun updateParty(
        partyId: String,
        partyClaimTicketsRequest: PartyClaimTicketsRequest
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, PartyResponse> =
        runCatching {
            // Passes the claim request unchanged to the claim-tickets endpoint, so this update
            // only claims tickets.
            partiesApi.claimTickets(partyId, partyClaimTicketsRequest)
        }.fold(
            onSuccess = { Either.Right(it) },
            onFailure = { Either.Left(restrictedApiErrorMapper.mapFromThrowable(it)) },
        )

    suspend fun cancelParty(partyId: String): Either<GalroTroRestrictedApiFailureDomain.Failure, Unit> =
        runCatching {
            partiesApi.cancelParty(partyId)
            // Whatever the cancel call returns is dropped, so success always yields Right(Unit).
            Unit
        }.fold(
            onSuccess = { Either.Right(it) },
            onFailure = { Either.Left(restrictedApiErrorMapper.mapFromThrowable(it)) },
        )
}
