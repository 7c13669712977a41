/*
 * Implements the location repository on top of a legacy controller and turns its Rx results into
 * coroutine values. getCurrentLocation awaits one result, stores it back on the controller and
 * then maps it to an Either. observeCityLocation adapts the controller's update stream into a Flow
 * that is mapped the same way. A missing city always becomes LocationNotAvailable.
 */
package com.galrotro.location.data.repository

import dev.zacsweers.metro.Provider
import arrow.core.Either
import arrow.core.None
import arrow.core.Some
import arrow.core.left
import arrow.core.right
import arrow.core.toOption

import com.galrotro.android.location.controller.LegacyLocationController
import com.galrotro.android.location.controller.NoGeocoderLocationControllerImpl
import com.galrotro.domain.common.failure.domain.LocationFailureDomain
import com.galrotro.domain.common.model.CityLocation
import com.galrotro.location.core.repository.LocationRepository

import dev.zacsweers.metro.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await

@Inject
class LocationRepositoryImpl(
    private val locationController: LegacyLocationController,
) : LocationRepository {

    /**
     * Awaits the controller's single result, then writes the optional city and its source back
     * through setLocation before returning, so the controller holds the latest value even when no
     * city was found.
     */
    suspend fun getCurrentLocation(): Either<LocationFailureDomain.Failure.LocationNotAvailable, CityLocation> {
        return (locationController as NoGeocoderLocationControllerImpl)
            .getCurrentLocation(true)
            .await()
            .let { (locationResponse, locationSource) ->
                val cityLocationOption = locationResponse.cityLocation.toOption()

                (locationController as NoGeocoderLocationControllerImpl).setLocation(cityLocationOption, locationSource)

                when (cityLocationOption) {
                    is Some<CityLocation> -> cityLocationOption.t.right()
                    is None -> LocationFailureDomain.Failure.LocationNotAvailable.left()
                }
            }
    }

    /**
     * Every location update of the controller, mapped to the city or LocationNotAvailable.
     */
    override fun observeCityLocation(): Flow<Either<LocationFailureDomain.Failure.LocationNotAvailable, CityLocation>> =
        CityLocationMapFlow((locationController as NoGeocoderLocationControllerImpl).observeLocationUpdates().asFlow())

    class MetroFactory(
        @JvmField val locationController: Provider<LegacyLocationController>,
    ) : Provider<LocationRepositoryImpl> {
        // Each invocation builds a new repository from a freshly provided controller.
        override fun invoke(): LocationRepositoryImpl = LocationRepositoryImpl(locationController())
    }
}
