package com.galrotro.parties.presentation

import com.galrotro.domain.common.constraint.IdentifiedByNewsChannel
import com.galrotro.domain.common.constraint.NewsChannelId
import com.galrotro.domain.common.identifier.EventId

public sealed interface PartiesOverviewSubNavigationNews : IdentifiedByNewsChannel {
    /**
     * Every subtype shares one channel, named after this interface, for example
     * "com.galrotro.parties.presentation.PartiesOverviewSubNavigationNews". `checkNotNull` throws
     * `IllegalStateException` if the qualified name is null.
     */
    override val newsChannelId: NewsChannelId
        get() = NewsChannelId(
            checkNotNull(
                PartiesOverviewSubNavigationNews::class.qualifiedName
            )
        )

    public data class NavigateToRemoveGuests(
        public val eventId: EventId,
        public val partyId: Long
    ) : PartiesOverviewSubNavigationNews {
        override fun toString(): String {
            return "NavigateToRemoveGuests(" +
                "eventId=$eventId, " +
                "partyId=$partyId" +
                ")"
        }
    }
}
