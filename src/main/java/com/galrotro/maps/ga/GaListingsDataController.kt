/*
 * Extends ListingDataController with a refreshAllData call that takes no arguments and returns
 * nothing.
 */
package com.galrotro.maps.ga

import com.galrotro.maps.listings.ListingDataController

interface GaListingsDataController : ListingDataController {
    fun refreshAllData()
}
