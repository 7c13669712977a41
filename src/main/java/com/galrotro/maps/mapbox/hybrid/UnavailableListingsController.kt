/*
 * Declares reading, adding to and clearing a set of listing IDs.
 */
package com.galrotro.maps.mapbox.hybrid

interface UnavailableListingsController {
    fun getUnavailableListingIds(): Set<String>
    fun addUnavailableListingId(id: String)
    fun clearUnavailableListings()
}
