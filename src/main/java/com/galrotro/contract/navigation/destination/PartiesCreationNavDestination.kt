/*
 * A shared destination whose Parcelable Args carry the event and an optional performer image URL.
 */
package com.galrotro.contract.navigation.destination

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.galrotro.domain.common.identifier.EventId

data class PartiesCreationNavDestination(val args: Args) : SharedDestination {
    /**
     * performerImageUrl may be null, so callers need not supply an image.
     */
    @Parcelize
    data class Args(val eventId: EventId, val performerImageUrl: String?) : Parcelable
}
