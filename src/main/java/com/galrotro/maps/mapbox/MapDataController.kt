/*
 * Declares the map data source: venue config, map geometry and their request states as flows, the
 * event as a single, and calls to request geometry and to refresh all data.
 */
package com.galrotro.maps.mapbox

import com.galrotro.android.listings.presentation.ListingDataController
import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.maps.model.response.MapGeometryResponse
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

interface MapDataController : ListingDataController {
  fun mapConfig(): Flow<VenueConfig>

  fun mapConfigRequestState(): Flow<RequestState>

  fun mapGeometry(): Flow<MapGeometryResponse>

  fun mapGeometryRequestState(): Flow<RequestState>

  fun venueConfig(): Flow<VenueConfig>

  fun event(): Single<Event>

  fun requestMapGeometry()

  fun refreshAllData()
}
