/*
 * Extends ListingDataController with one extra operation, refreshAllData, for implementations to
 * provide.
 */
package com.galrotro.maps.mapbox

import com.galrotro.android.listings.presentation.ListingDataController

interface GaListingsDataController : ListingDataController {
  fun refreshAllData()
}
