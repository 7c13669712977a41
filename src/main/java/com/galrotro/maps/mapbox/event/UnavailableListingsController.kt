/*
 * Contract for tracking unavailable listing ids as a set, with single-id adding and wholesale
 * clearing.
 */
package com.galrotro.maps.mapbox.event

internal interface UnavailableListingsController {

    val unavailableListingIds: Set<String>

    fun addUnavailableListingId(id: String)

    fun clearUnavailableListings()
}
