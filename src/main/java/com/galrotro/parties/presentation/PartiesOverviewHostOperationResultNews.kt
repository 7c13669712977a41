package com.galrotro.parties.presentation

import com.galrotro.domain.common.constraint.IdentifiedByNewsChannel
import com.galrotro.domain.common.constraint.NewsChannelId
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.identifier.EventId

/**
 * News about the results of host operations on a party.
 */
sealed interface PartiesOverviewHostOperationResultNews : IdentifiedByNewsChannel {

    val eventId: EventId

    /**
     * Every subtype returns the same id, built from this interface's qualified name, so all host
     * operation results share one channel.
     */
    override val newsChannelId: NewsChannelId
        get() = NewsChannelId(requireNotNull(PartiesOverviewHostOperationResultNews::class.qualifiedName))

    /**
     * A party was cancelled
     */
    data class CancelPartySuccess(override val eventId: EventId, val partyId: Long) : PartiesOverviewHostOperationResultNews

    /**
     * A party was cancelled, but refreshing the event's tickets afterwards failed
     */
    data class CancelPartySuccessButEventTicketsRefreshFailed(
        override val eventId: EventId,
        val partyId: Long,
        val failure: GalroTroRestrictedApiFailureDomain.Impl,
    ) : PartiesOverviewHostOperationResultNews

    /**
     * Guests were removed from a party; removedGuestNames holds the names of the removed guests.
     */
    data class RemoveGuestsSuccess(
        override val eventId: EventId,
        val partyId: Long,
        val removedGuestNames: List<String>,
    ) : PartiesOverviewHostOperationResultNews
}
