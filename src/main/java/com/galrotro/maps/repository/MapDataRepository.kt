/*
 * Wraps map data fetches in Either so callers get a domain failure instead of an exception.
 * getMapByUrl goes through the maps API and getVenueConfig through the map data API. Both turn a
 * returned value, null included, into Right and hand thrown errors to failureMapper to build a
 * Left.
 */
package com.galrotro.maps.repository

import arrow.core.Either
import com.galrotro.api.model.response.VenueConfigsResponse
import com.galrotro.data.mapper.error.GalroTroApiFailureMapper
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.maps.api.MapDataApi
import com.galrotro.maps.api.GalroTroApiMaps
import com.galrotro.maps.mapbox.event.GalroTroApiMapsImpl
import com.galrotro.maps.model.response.MapGeometryResponse
import kotlin.coroutines.cancellation.CancellationException

internal class MapDataRepository(
    val mapDataApi: MapDataApi,
    mapsApi: GalroTroApiMapsImpl,
    val failureMapper: GalroTroApiFailureMapper
) {

    /**
     * The constructor takes the concrete implementation, but this property exposes only the
     * GalroTroApiMaps interface.
     */
    val mapsApi: GalroTroApiMaps = mapsApi

    suspend fun getMapByUrl(url: String): Either<GalroTroApiFailureDomain.Failure, MapGeometryResponse?> {
        return try {
            val result = mapsApi.mapByUrl(url)
            Either.Right(result)
        } catch (cancellation: CancellationException) {
            // Rethrown before the Throwable catch so that coroutine cancellation is not turned
            // into a Left failure.
            throw cancellation
        } catch (throwable: Throwable) {
            // Any other throwable from the call becomes a Left through failureMapper; only
            // cancellation propagates to the caller.
            Either.Left(failureMapper.mapFromThrowable(throwable))
        }
    }

    suspend fun getVenueConfig(venueId: Long): Either<GalroTroApiFailureDomain.Failure, VenueConfigsResponse?> {
        return try {
            // The second venueConfig argument is always null here, so the venue id is the only
            // input passed.
            val result = mapDataApi.venueConfig(venueId, null)
            Either.Right(result)
        } catch (throwable: Throwable) {
            Either.Left(failureMapper.mapFromThrowable(throwable))
        }
    }
}
