package com.galrotro.location.core.logic

import com.galrotro.location.core.repository.LocationRepository

import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider

/**
 * Declares no members; Impl only holds the repository Metro injects.
 */
interface ObserveCityLocationUpdatesLogic {
  @Inject
  class Impl(val repository: LocationRepository) : ObserveCityLocationUpdatesLogic {
    class MetroFactory(
        @JvmField val repository: Provider<LocationRepository>,
    ) : Provider<Impl> {
        override fun invoke(): Impl = Impl(repository())
    }
  }
}
