/*
 * Defines a contract for adding to, reading and clearing a set of listing IDs marked unavailable.
 */
package com.galrotro.listing.mapbox.event

public interface UnavailableListingsController {
    public fun addUnavailableListingId(id: String)
    public val unavailableListingIds: Set<String>
    public fun clearUnavailableListings()
}
