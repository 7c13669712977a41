/*
 * Extends ListingDataController with one call that refreshes all of its data.
 */
package com.galrotro.listing.ga

import com.galrotro.maps.listings.ListingDataController

interface GaListingsDataController : ListingDataController {
    fun refreshAllData()
}
