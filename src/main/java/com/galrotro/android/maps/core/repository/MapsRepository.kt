/*
 * Declares the maps data source contract. Style text and venue config are one-shot suspend calls.
 * Map, row-line and seat geometry are exposed as Flows keyed by URL or map config id.
 */
package com.galrotro.android.maps.core.repository

import arrow.core.Either
import com.galrotro.android.maps.core.RowLinesGeometryResponse
import com.galrotro.android.maps.core.SeatsGeometryResponse
import com.galrotro.api.model.response.VenueConfigsResponse
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.model.maps.MapGeometryResponse
import kotlinx.coroutines.flow.Flow

/**
 * Map styles, venue configs and map geometry. Failures come back as Left values.
 */
public interface MapsRepository {
  public suspend fun getMapStyleByUrl(url: String): Either<GalroTroApiFailureDomain.Failure, String>

  public suspend fun getVenueConfig(legacyEventId: Long): Either<GalroTroApiFailureDomain.Failure, VenueConfigsResponse>

  /**
   * Geometry comes back as a Flow rather than a single suspend result, so callers collect it, and
   * each emission carries its own Either.
   */
  public fun mapGeometry(url: String): Flow<Either<GalroTroApiFailureDomain.Failure, MapGeometryResponse>>

  public fun rowLinesGeometry(mapConfigId: Long): Flow<Either<GalroTroApiFailureDomain.Failure, RowLinesGeometryResponse>>

  public fun seatsGeometry(mapConfigId: Long): Flow<Either<GalroTroApiFailureDomain.Failure, SeatsGeometryResponse>>
}
