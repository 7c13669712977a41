package com.galrotro.maps

import com.galrotro.domain.common.model.venue.config.MapConfig
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.listing.LegacyListingDataController
import com.galrotro.maps.model.response.MapGeometryResponse
import io.reactivex.Observable

/**
 * Adds the venue config, map config and map geometry streams to LegacyListingDataController's
 * contract.
 */
interface LegacyMapDataController :
    LegacyListingDataController {
    fun venueConfig(): Observable<VenueConfig>

    fun mapConfig(): Observable<MapConfig>

    fun mapGeometry(): Observable<MapGeometryResponse>
}
