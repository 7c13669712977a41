/*
 * A shared destination that opens an event's party by id, carrying its Parcelable Args.
 */
package com.galrotro.contract.navigation.destination

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.galrotro.domain.common.identifier.EventId

data class PartiesOverviewNavDestination(val args: Args) : SharedDestination {
    /**
     * shouldAutoTriggerLeaveModal defaults to false, so the leave modal is requested only when a
     * caller sets it.
     */
    @Parcelize
    data class Args(
        val eventId: EventId,
        val partyId: Long,
        val shouldAutoTriggerLeaveModal: Boolean = false,
    ) : Parcelable
}
