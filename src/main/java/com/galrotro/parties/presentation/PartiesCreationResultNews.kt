/*
 * Models the news a party creation emits. The two cases are plain success and success paired with
 * an event-tickets refresh failure that carries its failure.
 */
package com.galrotro.parties.presentation

import com.galrotro.domain.common.constraint.IdentifiedByNewsChannel
import com.galrotro.domain.common.constraint.NewsChannelId
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.identifier.EventId

public sealed interface PartiesCreationResultNews : IdentifiedByNewsChannel {
    /**
     * All cases share one channel id taken from this interface's qualified name. A null name would
     * make checkNotNull throw.
     */
    public override val newsChannelId: NewsChannelId
        get() = NewsChannelId(checkNotNull(PartiesCreationResultNews::class.qualifiedName))
    /**
     * Every case must carry this, so a consumer can match news to an event without checking the
     * subtype.
     */
    public val eventId: EventId

    public data class PartyCreatedSuccessfully(
        override val eventId: EventId,
        val partyId: Long?,
    ) : PartiesCreationResultNews

    public data class PartyCreatedButEventTicketsRefreshFailed(
        override val eventId: EventId,
        val partyId: Long?,
        val failure: GalroTroRestrictedApiFailureDomain,
    ) : PartiesCreationResultNews
}
