/*
 * Adapts a tracking handler to the event tracking repository contract by converting its Rx streams
 * to coroutine Flows and its track or untrack calls to an optional failure. The observation
 * methods turn stream errors into values instead of rethrowing them. Tracked ids fall back to an
 * empty set after a crash report, while status errors become Either.Left.
 */
package com.galrotro.tracking.data.repository

import arrow.core.Either
import arrow.core.Option
import arrow.core.toOption
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking
import com.galrotro.android.dayofevent.tracking.EntityType
import com.galrotro.android.db.tracking.TrackingDatabaseSqldelightImpl
import com.galrotro.android.tracking.TrackingHandlerImpl
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.event.Event
import com.galrotro.tracking.core.model.TrackingStatus
import com.galrotro.tracking.core.repository.EventTrackingRepository
import com.galrotro.tracking.data.bridging.TrackingHandler
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

@Inject
class GalroTroEventTrackingRepository(
    val trackingHandler: TrackingHandler,
    private val crashReporter: CrashReporter,
) : EventTrackingRepository {
    /**
     * **EventId** not Long
     */
    fun observeTrackedEventIds(): Flow<Set<EventId>> {
        // The handler and its database are cast to their concrete implementations, so both must be
        // those types. Ids are pulled out inside the Rx map, then converted with
        // EventId.fromLegacy. The set drops duplicates, so legacy ids 5, 5 and 7 give two entries.
        return ((trackingHandler as TrackingHandlerImpl).trackingDatabase as TrackingDatabaseSqldelightImpl)
            .getTrackedEvents()
            .map { trackedEvents -> trackedEvents.map { it.event.id } }
            .asFlow()
            .map { list -> list.map { EventId.fromLegacy(it) }.toSet() }
            .catch { cause ->
                // Report the failure and fall back to an empty set
                crashReporter.logException(cause)
                // After this fallback value the flow completes and no longer observes the
                // database.
                emit(emptySet())
            }
    }

    fun observeTrackingStatusById(
        eventId: Long,
    ): Flow<Either<EventTrackingRepository.TrackingStatusObservationFailure, TrackingStatus>> {
        // Requires the handler to be TrackingHandlerImpl. Each boolean emitted for the event
        // becomes TRACKED or NOT_TRACKED.
        return (trackingHandler as TrackingHandlerImpl)
            .isTracked(eventId, EntityType.EVENT)
            .asFlow()
            .map { value -> if (value) TrackingStatus.TRACKED else TrackingStatus.NOT_TRACKED }
            .map<TrackingStatus, Either<EventTrackingRepository.TrackingStatusObservationFailure, TrackingStatus>> {
                Either.Right(it)
            }
            .catch { cause ->
                emit(Either.Left(EventTrackingRepository.TrackingStatusObservationFailure(cause)))
            }
    }

    fun saveTrackingStatus(
        event: Event,
        desired: TrackingStatus,
    ): Option<Throwable> {
        // runCatching captures any exception from track or untrack. Success yields None and
        // failure yields Some holding the throwable.
        return runCatching {
            when (desired) {
                TrackingStatus.TRACKED -> {
                    trackingHandler.track(
                        id = event.id,
                        name = event.shortTitle,
                        type = EntityType.EVENT,
                    )
                }

                TrackingStatus.NOT_TRACKED -> {
                    trackingHandler.untrack(
                        id = event.id,
                        name = event.shortTitle,
                        type = EntityType.EVENT,
                    )
                }
            }
        }
            .exceptionOrNull()
            .toOption()
            .map { throwable -> throwable }
    }
}
