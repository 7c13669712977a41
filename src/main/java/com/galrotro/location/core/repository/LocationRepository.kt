package com.galrotro.location.core.repository

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.LocationFailureDomain
import com.galrotro.domain.common.model.CityLocation
import kotlinx.coroutines.flow.Flow

/**
 * getCurrentLocation exists only on LocationRepositoryImpl.
 */
interface LocationRepository {
    /** Every location update, mapped to its city or LocationNotAvailable. */
    fun observeCityLocation(): Flow<Either<LocationFailureDomain.Failure.LocationNotAvailable, CityLocation>>
}
