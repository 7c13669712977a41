/*
 * Declares the data source for a map screen. It extends the listing data controller with flows for
 * parking lots, map config, style, seat and row-line geometry, venue areas, venue config and map
 * geometry. It also has request triggers, request-state flows and the event.
 */
package com.galrotro.android.maps.core

import com.galrotro.android.listings.core.ListingDataController
import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.maps.MapGeometryResponse
import com.galrotro.domain.common.model.venue.config.MapConfig
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.android.venueareas.core.VenueAreas
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

public interface MapDataController : ListingDataController {
    /**
     * Every data flow here emits nullable values, so collectors must handle null. The
     * request-state flows emit a non-null RequestState, and event() alone is an RxJava Single.
     */
    public fun parkingLots(): Flow<ParkingLots?>
    public fun mapConfig(): Flow<MapConfig?>
    public fun mapStyle(): Flow<String?>
    public fun seats(): Flow<SeatsGeometryResponse?>
    public fun rowLines(): Flow<RowLinesGeometryResponse?>
    public fun venueAreas(): Flow<VenueAreas?>
    public fun venueConfig(): Flow<VenueConfig?>
    public fun mapGeometry(): Flow<MapGeometryResponse?>
    public fun mapGeometryRequestState(): Flow<RequestState>
    public fun mapConfigRequestState(): Flow<RequestState>
    public fun requestMapGeometry()
    public fun requestMapConfig()
    public fun refreshAllData()
    public fun isParkingMapEnabled(): Boolean
    public fun event(): Single<Event>
}
