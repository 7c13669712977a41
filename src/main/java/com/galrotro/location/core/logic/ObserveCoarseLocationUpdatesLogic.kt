/*
 * Turns the repository's city location stream into one that drops updates whose postal code
 * matches the one emitted just before. Impl keeps the last emitted postal code, or last failure,
 * in a local variable that the filter reads and onEach then overwrites. Failures always pass and
 * reset the comparison, so 1000, failure, 1000 emits all three.
 */
package com.galrotro.location.core.logic

import arrow.core.Either

import com.galrotro.domain.common.failure.domain.LocationFailureDomain
import com.galrotro.domain.common.model.CityLocation
import com.galrotro.location.core.repository.LocationRepository
import com.galrotro.location.data.repository.LocationRepositoryImpl

import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach

interface ObserveCoarseLocationUpdatesLogic {
  @Inject
  class Impl(private val repository: LocationRepository) : ObserveCoarseLocationUpdatesLogic {
    suspend operator fun invoke(): Flow<Either<LocationFailureDomain.Failure, CityLocation>> {
      val repositoryImpl = repository as LocationRepositoryImpl
      // Starts as Right(null) so the first update always passes; each invoke call gets its own
      // variable.
      var currentPostalCodeOrFailure: Either<LocationFailureDomain.Failure, String?> = Either.Right(null)
      return repositoryImpl.observeCityLocation()
        .filter { postalCodeOrFailure ->
          // Drop updates whose postal code matches the last known, non-null postal code.
          when (val element = currentPostalCodeOrFailure) {
            is Either.Right -> {
              if (postalCodeOrFailure is Either.Right) {
                // Keeps the update when no postal code is known yet or it differs, e.g. 1000,
                // 1000, 2000 emits the first and third.
                element.b == null || element.b != postalCodeOrFailure.b.postalCode
              } else {
                true
              }
            }

            is Either.Left -> true
          }
        }
        .onEach { postalCodeOrFailure ->
          currentPostalCodeOrFailure = when (postalCodeOrFailure) {
            is Either.Right -> Either.Right(postalCodeOrFailure.b.postalCode)
            is Either.Left -> postalCodeOrFailure
          }
        }
    }

    class MetroFactory(
        @JvmField val repository: Provider<LocationRepository>,
    ) : Provider<Impl> {
        override fun invoke(): Impl = Impl(repository())
    }
  }
}
