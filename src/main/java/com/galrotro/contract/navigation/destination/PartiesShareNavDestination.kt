/*
 * A shared destination for sharing a party, keyed by event and party id in Parcelable Args.
 */
package com.galrotro.contract.navigation.destination

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.galrotro.domain.common.identifier.EventId

data class PartiesShareNavDestination(val args: Args) : SharedDestination {
    /**
     * Its fields match PartiesRemoveGuestsNavDestination.Args, but the two types stay distinct.
     */
    @Parcelize
    data class Args(
        val eventId: EventId,
        val partyId: Long,
    ) : Parcelable
}
