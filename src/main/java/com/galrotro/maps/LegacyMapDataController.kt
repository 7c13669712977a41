package com.galrotro.maps

import com.galrotro.listing.LegacyListingDataController

/**
 * Declares no members of its own; it only inherits LegacyListingDataController's contract.
 */
interface LegacyMapDataController :
    LegacyListingDataController
