/*
 * Results of guest operations on the parties overview, sent as news on one channel.
 */
package com.galrotro.parties.presentation

import com.galrotro.domain.common.constraint.IdentifiedByNewsChannel
import com.galrotro.domain.common.constraint.NewsChannelId
import com.galrotro.domain.common.identifier.EventId

sealed interface PartiesOverviewGuestOperationResultNews : IdentifiedByNewsChannel {

    /**
     * Built from the interface's qualified name, so every subtype, LeavePartySuccess included,
     * shares this channel id.
     */
    override val newsChannelId: NewsChannelId
        get() {
            return NewsChannelId(requireNotNull(PartiesOverviewGuestOperationResultNews::class.qualifiedName))
        }

    data class LeavePartySuccess(val eventId: EventId, val partyId: Long) : PartiesOverviewGuestOperationResultNews
}
