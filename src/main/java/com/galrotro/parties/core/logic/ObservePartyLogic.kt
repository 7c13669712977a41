/*
 * Turns the stream of an event's tickets responses into a stream about one party. Impl observes
 * tickets for the event through ObserveEventTicketsLogic and maps each emission on its own. A
 * restricted-API failure becomes a PartyObservationFailure, built through
 * PartyObservationFailureMapper. A success is searched for the party with the requested id and
 * repackaged as a PartiesEvent that carries the event title. Each upstream emission yields exactly
 * one output, so a party that appears in a later response turns an earlier not-found result into a
 * success.
 */
package com.galrotro.parties.core.logic

import arrow.core.Either
import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.eventtickets.core.logic.ObserveEventTicketsLogic
import com.galrotro.parties.core.entity.PartiesEvent
import com.galrotro.parties.core.entity.Party
import com.galrotro.parties.core.failure.PartyObservationFailure
import com.galrotro.parties.core.failure.PartyObservationFailureMapper
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

public interface ObservePartyLogic {
  public suspend operator fun invoke(
    eventId: EventId,
    partyId: Long,
  ): Flow<Either<FailureDomain<PartyObservationFailure>, PartiesEvent>>

  @Inject
  public class Impl(
    private val observeEventTickets: ObserveEventTicketsLogic,
    mapper: PartyObservationFailureMapper,
  ) : ObservePartyLogic {
    override suspend operator fun invoke(
      eventId: EventId,
      partyId: Long,
    ): Flow<Either<FailureDomain<PartyObservationFailure>, PartiesEvent>> = observeEventTickets(eventId)
      .map { value: Either<GalroTroRestrictedApiFailureDomain.Failure, EventTicketsResponse> ->
        // Picks the requested party out of the event's tickets response, or reports it as missing
        val output: Either<FailureDomain<PartyObservationFailure>, PartiesEvent> =
          value.fold(
            ifLeft = { networkError: GalroTroRestrictedApiFailureDomain.Failure ->
              Either.Left(
                PartyObservationFailureMapper.createFromRestrictedNetworkFailure(
                  DomainFailure.AbstractFailureDomain(networkError),
                ),
              )
            },
            ifRight = { response: EventTicketsResponse ->
              val eventTitle = response.displayInfo?.title

              response
                .parties
                ?.data
                ?.firstOrNull { it.id == partyId }
                ?.let { EventTicketsPartyResponse ->
                  Either.Right(
                    PartiesEvent(
                      party = Party(
                        id = EventTicketsPartyResponse.id,
                        eventId = EventTicketsPartyResponse.eventId,
                        shareUrl = EventTicketsPartyResponse.shareUrl,
                        linkUuid = EventTicketsPartyResponse.linkUuid,
                        host = EventTicketsPartyResponse.host,
                        tickets = EventTicketsPartyResponse.tickets,
                        integratedClaims = EventTicketsPartyResponse.integratedClaims,
                      ),
                      eventTitle = eventTitle,
                    ),
                  )
                } ?: Either.Left(PartyObservationFailureMapper.createPartyNotFound(partyId, eventId))
            },
          )

        // Returning the explicitly typed value makes the flow emit the declared Either type rather
        // than an inferred one.
        output
      }
  }
}
