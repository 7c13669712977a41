/*
 * Defines news for a party's claimed tickets: every implementation reports the same channel id,
 * built from the interface's qualified name, and the one event carries the event, party id and
 * host.
 */
package com.galrotro.parties.presentation.unclaimed

import com.galrotro.domain.common.constraint.IdentifiedByNewsChannel
import com.galrotro.domain.common.constraint.NewsChannelId
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.party.PartyUserResponse

interface PartiesGuestClaimedNews : IdentifiedByNewsChannel {

    data class PartyClaimedTicketsSuccessfully(
        val eventId: EventId,
        val partyId: Long,
        val host: PartyUserResponse,
    ) : PartiesGuestClaimedNews

    // The channel is keyed by the fully qualified name of this interface.
    override val newsChannelId: NewsChannelId
        get() = NewsChannelId(requireNotNull(PartiesGuestClaimedNews::class.qualifiedName))
}
