/*
 * Describes failures and warnings shown on the parties overview, split into host and guest cases,
 * each tied to the event it concerns. No case overrides the channel id, so all of them share one
 * news channel and a subscriber to it receives every case.
 */
package com.galrotro.parties.presentation

import com.galrotro.domain.common.constraint.IdentifiedByNewsChannel
import com.galrotro.domain.common.constraint.NewsChannelId
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.identifier.EventId

sealed interface PartiesOverviewNews : IdentifiedByNewsChannel {

    val eventId: EventId

    /**
     * The id is built from this interface's qualified name, not the subtype's, so every case
     * reports the same channel; requireNotNull throws only if that name is absent.
     */
    override val newsChannelId: NewsChannelId
        get() = NewsChannelId(requireNotNull(PartiesOverviewNews::class.qualifiedName))

    sealed interface Host : PartiesOverviewNews {

        data class CancelPartyFailed(
            override val eventId: EventId,
            val failure: GalroTroRestrictedApiFailureDomain.Impl,
        ) : Host

        data class UpdatePartyFailed(
            override val eventId: EventId,
            val failure: GalroTroRestrictedApiFailureDomain.Impl,
        ) : Host

        /**
         * An update succeeded but left the party in a state the host is warned about.
         */
        data class UpdatePartyWarning(
            override val eventId: EventId,
            val type: Type,
        ) : Host {
            enum class Type {
                HOST_NO_CLAIMED_TICKETS,
                HOST_ALL_TICKETS_CLAIMED,
            }
        }
    }

    sealed interface Guest : PartiesOverviewNews {

        data class LeavePartyFailed(
            override val eventId: EventId,
            val failure: GalroTroRestrictedApiFailureDomain.Impl,
        ) : Guest
    }
}
