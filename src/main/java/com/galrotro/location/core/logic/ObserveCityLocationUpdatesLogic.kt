/*
 * Exposes a single call returning a flow of location failures or cities; Impl forwards straight to
 * the repository's observeCityLocation with no filtering or mapping, and MetroFactory builds Impl
 * from a repository provider.
 */
package com.galrotro.location.core.logic

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.LocationFailureDomain
import com.galrotro.domain.common.model.CityLocation
import com.galrotro.location.core.repository.LocationRepository
import kotlinx.coroutines.flow.Flow

import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider

/**
 * The city of every location update, or LocationNotAvailable; Impl reads it from the repository
 * Metro injects.
 */
interface ObserveCityLocationUpdatesLogic {
  operator fun invoke(): Flow<Either<LocationFailureDomain.Failure, CityLocation>>

  @Inject
  class Impl(val repository: LocationRepository) : ObserveCityLocationUpdatesLogic {
    // Each Left or Right the repository emits reaches collectors unchanged and in the same order.
    override fun invoke(): Flow<Either<LocationFailureDomain.Failure, CityLocation>> =
      repository.observeCityLocation()

    class MetroFactory(
        @JvmField val repository: Provider<LocationRepository>,
    ) : Provider<Impl> {
        override fun invoke(): Impl = Impl(repository())
    }
  }
}
