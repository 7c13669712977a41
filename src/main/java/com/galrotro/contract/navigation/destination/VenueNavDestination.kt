/*
 * Describes navigation to the venue screen, which accepts one of three argument forms: a whole
 * venue object, a slug or a numeric id.
 */
package com.galrotro.contract.navigation.destination

import android.os.Parcelable

import com.galrotro.domain.common.model.venue.Venue

import kotlinx.parcelize.Parcelize

data class VenueNavDestination(
    val args: VenueArgs
) : AppDestination {

    /**
     * Sealed, so a `when` over the argument forms must handle all three.
     */
    sealed class VenueArgs : Parcelable {
        @Parcelize
        data class ByVenueObject(val venue: Venue) : VenueArgs()

        @Parcelize
        data class BySlug(val slug: String) : VenueArgs()

        @Parcelize
        data class ById(val id: Long) : VenueArgs()
    }
}
