/*
 * Extends the listing data source with the venue's map data: map config, map geometry and venue
 * config, each with its own request-state relay, plus the event and calls that reload everything
 * or only the geometry.
 */
package com.galrotro.maps.hybrid

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.venue.config.MapConfig
import com.galrotro.domain.common.model.venue.config.VenueConfig

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Source of site data used within maps
 */
interface HybridMapDataController : HybridListingDataController {

    fun mapGeometry(): BehaviorRelay<*>

    fun mapConfig(): Observable<MapConfig>

    fun mapConfigRequestState(): BehaviorRelay<RequestState>

    fun mapGeometryRequestState(): BehaviorRelay<RequestState>

    fun venueConfig(): BehaviorRelay<VenueConfig>

    /**
     * Returns the event
     */
    fun event(): Single<Event>

    fun refreshAllData()

    /**
     * Bound as the retry action of the Error map state, so it must reload the geometry alone.
     */
    fun requestMapGeometry()
}
