package com.galrotro.maps

import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.venue.config.MapConfig
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.maps.model.listing.LegacyListingsResponseMeta
import com.galrotro.maps.model.response.MapGeometryResponse
import io.reactivex.Observable

/**
 * The legacy listings stream with the venue config, map config and map geometry streams, their
 * request states and the calls that start the requests.
 */
interface LegacyMapDataController {
    fun legacyListings(): Observable<LegacyListingsResponseMeta>

    fun venueConfig(): Observable<VenueConfig>

    fun mapConfig(): Observable<MapConfig>

    fun mapGeometry(): Observable<MapGeometryResponse>

    fun listingRequestState(): Observable<RequestState>

    fun mapConfigRequestState(): Observable<RequestState>

    fun mapGeometryRequestState(): Observable<RequestState>

    fun refreshAllData()

    fun refreshListings()

    fun requestMapConfig()

    fun requestMapGeometry()

    fun retry()
}
