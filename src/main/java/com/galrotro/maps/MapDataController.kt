/*
 * Extends ListingDataController with venue config, map config and map geometry; the last two each
 * have a data Observable, a request-state Observable and a request trigger.
 */
package com.galrotro.maps

import com.galrotro.api.model.request.RequestState
import com.galrotro.api.model.venue.config.MapConfig
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.maps.model.response.MapGeometryResponse
import io.reactivex.Observable

interface MapDataController : ListingDataController {
    /**
     * Returns null when no event ID is available.
     */
    fun eventIdIfAvailable(): String?

    fun venueConfig(): Observable<VenueConfig>

    fun mapConfig(): Observable<MapConfig>
    fun mapConfigRequestState(): Observable<RequestState>
    fun requestMapConfig()

    fun mapGeometry(): Observable<MapGeometryResponse>
    fun mapGeometryRequestState(): Observable<RequestState>
    fun requestMapGeometry()

    fun refreshAllData()
}
