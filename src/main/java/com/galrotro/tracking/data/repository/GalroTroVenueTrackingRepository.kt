/*
 * Adapts TrackingHandler's RxJava streams and calls to the VenueTrackingRepository contract,
 * turning them into coroutine Flows and Arrow result types. The two observe methods do not rethrow
 * upstream errors: each emits one fallback value and then completes. The save method turns any
 * Throwable into a failure value instead of throwing.
 */
package com.galrotro.tracking.data.repository

import arrow.core.Either
import arrow.core.Either.Left
import arrow.core.Either.Right
import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking
import com.galrotro.android.dayofevent.tracking.EntityType
import com.galrotro.domain.common.model.venue.Venue
import com.galrotro.tracking.core.model.TrackingStatus
import com.galrotro.tracking.core.repository.VenueTrackingRepository
import com.galrotro.tracking.core.repository.VenueTrackingRepository.TrackingStatusObservationFailure
import com.galrotro.tracking.data.bridging.TrackingHandler

import dev.zacsweers.metro.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

class GalroTroVenueTrackingRepository @Inject constructor(
  val trackingHandler: TrackingHandler,
  private val crashReporter: CrashReporter,
) : VenueTrackingRepository {

  fun observeTrackedVenueIds(): Flow<Set<Long>> =
    trackingHandler
      .trackedVenues
      .asFlow()
      .map { it.toSet() }
      .catch { ex ->
        crashReporter.logException(ex)
        // Once the error is logged, collectors get a single empty set and the flow completes, so a
        // failure reads as "no venues tracked".
        emit(emptySet())
      }

  fun observeTrackingStatusById(venueId: Long): Flow<Either<TrackingStatusObservationFailure, TrackingStatus>> =
    trackingHandler
      .isTracked(id = venueId, type = EntityType.VENUE)
      .asFlow()
      .map { isTracked -> if (isTracked) TrackingStatus.TRACKED else TrackingStatus.NOT_TRACKED }
      .map<TrackingStatus, Either<TrackingStatusObservationFailure, TrackingStatus>> { status -> Right(status) }
      .catch { ex ->
        emit(Left(TrackingStatusObservationFailure(ex)))
      }

  fun saveTrackingStatus(
    venue: Venue,
    status: TrackingStatus,
  ): Option<VenueTrackingRepository.SaveTrackingStatusFailure> {
    return try {
      when (status) {
        TrackingStatus.TRACKED -> trackingHandler.track(
          id = venue.id,
          name = venue.name,
          type = EntityType.VENUE,
        )

        TrackingStatus.NOT_TRACKED -> trackingHandler.untrack(
          id = venue.id,
          name = venue.name,
          type = EntityType.VENUE,
        )
      }

      // None means success, and a thrown error becomes Some(failure) below, so callers check for
      // Some to detect a failed track or untrack.
      None
    } catch (ex: Throwable) {
      ex.let(VenueTrackingRepository::SaveTrackingStatusFailure)
        .let(::Some)
    }
  }
}
