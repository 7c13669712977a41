package com.galrotro.maps.mapbox

import com.galrotro.android.listings.presentation.ListingDataController
import io.reactivex.Single
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.flow.Flow

/**
 * Failures come back as Result values inside the streams, not as thrown errors.
 */
interface MapDataController : ListingDataController {
  fun mapConfig(): Flow<Result<MapConfig>>

  fun mapConfigRequestState(): Flow<LatestMapConfigRequestState>

  fun mapGeometry(): Flow<Result<MapGeometry>>

  fun mapGeometryRequestState(): Flow<LatestMapGeometryRequestState>

  fun venueConfig(): Flow<Result<VenueConfig>>

  fun event(): Single<Result<ImmutableMap<String, EventDetailsFeature>>>

  fun requestMapGeometry()

  fun refreshAllData()
}
