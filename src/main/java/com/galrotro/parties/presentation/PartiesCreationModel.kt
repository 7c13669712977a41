/*
 * Immutable state for the party creation screen: host and event identity, the guests' ticket
 * count, one Async per remote step (data load, creation, share, refresh), and flags for back
 * handling.
 */
package com.galrotro.parties.presentation

import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.party.PartyResponse
import com.galrotro.domain.common.model.rally.TitleMetadata
import com.galrotro.presentation.Async

data class PartiesCreationModel(
    val hostId: String?,
    val eventId: EventId,
    val reservedForGuests: ReservedForGuestsModel,
    val asyncGetPartyCreationData: Async<PartyCreationData, *>,
    val asyncCreatePartyData: Async<PartyResponse, *>,
    val asyncShareParty: Async<Unit, *>,
    val asyncRefreshEventTickets: Async<Unit, *>,
    val handleBackPress: Boolean,
    val performerImageUrl: String?,
) {
    /**
     * Gives the loaded ticket list, or an empty list while loading or after a failure, so every
     * bound derived from it is zero until the data arrives.
     */
    val tickets: List<Any?>
        get() = (this.asyncGetPartyCreationData.successOrNull() as PartyCreationData?)?.tickets ?: emptyList()

    data class PartyCreationData(
        val eventTitle: TitleMetadata?,
        val tickets: List<Any?>,
    )
}
