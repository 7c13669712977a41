/*
 * A shared destination that addresses one party within an event, with the two ids wrapped in
 * Parcelable Args.
 */
package com.galrotro.contract.navigation.destination

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.galrotro.domain.common.identifier.EventId

data class PartiesRemoveGuestsNavDestination(val args: Args) : SharedDestination {
    /**
     * Equality compares eventId and partyId.
     */
    @Parcelize
    data class Args(
        val eventId: EventId,
        val partyId: Long,
    ) : Parcelable
}
