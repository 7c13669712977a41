/*
 * Models sharing for one party of an event: its identifiers plus an Async fetch whose success
 * holds the party response and an optional event title. Failures form a sealed set, and each also
 * implements an existing domain failure interface so common error handling can consume it.
 */
package com.galrotro.parties.presentation

import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.failure.domain.UnknownDomain
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.party.EventTicketsPartyResponse
import com.galrotro.domain.common.model.rally.TitleMetadata
import com.galrotro.presentation.Async

data class PartiesShareModel(
    val eventId: EventId,
    val partyId: Long,
    val asyncGetPartyShareData: Async<PartyShareData, PartyShareDataFailure>
) {
    data class PartyShareData(
        val party: EventTicketsPartyResponse,
        val eventTitle: TitleMetadata?
    )

    sealed interface PartyShareDataFailure {
        data class PartyNotFound(
            val eventId: EventId,
            val partyId: Long
        ): PartyShareDataFailure, UnknownDomain {
            /**
             * Declared in the body, so it is built once per instance, excluded from the data
             * class's equals, hashCode and toString, and its exception message embeds both
             * identifiers.
             */
            override val failure: UnknownDomain.Failure = UnknownDomain.Failure(
                RuntimeException("Could not find Party for eventId=$eventId, partyId=$partyId")
            )
        }

        /**
         * Delegates every GalroTroRestrictedApiFailureDomain member to the wrapped Impl, so
         * callers see the same failure data.
         */
        @JvmInline
        value class RestrictedNetworkFailure(
            val value: GalroTroRestrictedApiFailureDomain.Impl
        ): PartyShareDataFailure, GalroTroRestrictedApiFailureDomain by value
    }
}
