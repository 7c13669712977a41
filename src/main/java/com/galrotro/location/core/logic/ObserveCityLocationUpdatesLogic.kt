package com.galrotro.location.core.logic

import com.galrotro.location.core.repository.LocationRepository

import dev.zacsweers.metro.Inject

/**
 * Declares no members; Impl only holds the repository Metro injects.
 */
interface ObserveCityLocationUpdatesLogic {
  @Inject
  class Impl(private val repository: LocationRepository) : ObserveCityLocationUpdatesLogic
}
