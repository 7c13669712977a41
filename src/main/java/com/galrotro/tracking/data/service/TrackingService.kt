/*
 * Turns performer and event tracking requests into calls on a concrete tracking handler, and
 * passes performer tracking-status observation straight through to the repository. Each write
 * casts an injected repository to its GalroTro implementation and reads its handler. It then casts
 * that handler to TrackingHandlerImpl and calls requestTrack with a TrackingItem, a tracked
 * Boolean and null. trackPerformer and untrackPerformer both go through the two-argument
 * trackPerformer, which reports failure as an Option. setPerformerTracking and setEventTracking
 * work by id with a source and let exceptions reach the caller.
 */
package com.galrotro.tracking.data.service

import arrow.core.Either
import arrow.core.Option
import arrow.core.toOption

import com.galrotro.android.dayofevent.tracking.TrackingItem
import com.galrotro.android.tracking.TrackingHandlerImpl
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.tracking.core.domain.ObserveEventTrackingStatus
import com.galrotro.tracking.core.domain.ObservePerformerTrackingStatus
import com.galrotro.tracking.core.domain.ObserveTrackedEvents
import com.galrotro.tracking.core.domain.ObserveTrackedPerformers
import com.galrotro.tracking.core.domain.ObserveTrackedVenues
import com.galrotro.tracking.core.domain.ObserveVenueTrackingStatus
import com.galrotro.tracking.core.domain.SetEventTracking
import com.galrotro.tracking.core.domain.SetPerformerTracking
import com.galrotro.tracking.core.domain.ToggleEventTracking
import com.galrotro.tracking.core.domain.TogglePerformerTracking
import com.galrotro.tracking.core.domain.ToggleVenueTracking
import com.galrotro.tracking.core.domain.TrackEvent
import com.galrotro.tracking.core.domain.TrackPerformer
import com.galrotro.tracking.core.domain.TrackVenue
import com.galrotro.tracking.core.domain.UntrackEvent
import com.galrotro.tracking.core.domain.UntrackPerformer
import com.galrotro.tracking.core.domain.UntrackVenue
import com.galrotro.tracking.core.model.TrackingStatus
import com.galrotro.tracking.core.repository.EventTrackingRepository
import com.galrotro.tracking.core.repository.PerformerTrackingRepository
import com.galrotro.tracking.core.repository.VenueTrackingRepository
import com.galrotro.tracking.data.bridging.CoreTrackingHandler
import com.galrotro.tracking.data.bridging.TrackingHandler
import com.galrotro.tracking.data.repository.GalroTroEventTrackingRepository
import com.galrotro.tracking.data.repository.GalroTroPerformerTrackingRepository

import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Holds no state beyond the three repositories given at construction.
 */
@Inject
class TrackingService(
    val performerTrackingRepository: PerformerTrackingRepository,
    val venueTrackingRepository: VenueTrackingRepository,
    val eventTrackingRepository: EventTrackingRepository,
) : ObservePerformerTrackingStatus,
    ObserveTrackedPerformers,
    TrackPerformer,
    UntrackPerformer,
    TrackVenue,
    UntrackVenue,
    ObserveVenueTrackingStatus,
    TrackEvent,
    UntrackEvent,
    ObserveEventTrackingStatus,
    ObserveTrackedEvents,
    ObserveTrackedVenues,
    TogglePerformerTracking,
    ToggleVenueTracking,
    ToggleEventTracking,
    SetEventTracking,
    SetPerformerTracking {

    /**
     * Shared body of trackPerformer and untrackPerformer. The status is reduced to a Boolean, so
     * TRACKED sends true and NOT_TRACKED sends false. Returns None when requestTrack completes,
     * and Some with the exception when requestTrack or the handler cast throws.
     */
    fun trackPerformer(
        performer: Performer,
        status: TrackingStatus,
    ): Option<Throwable> {
        // This cast is outside runCatching. A repository that is not
        // GalroTroPerformerTrackingRepository throws ClassCastException to the caller instead of
        // yielding Some.
        val coreTrackingHandler: CoreTrackingHandler =
            (performerTrackingRepository as GalroTroPerformerTrackingRepository).coreTrackingHandler
        // The TrackingHandlerImpl cast sits inside runCatching, so a handler of another type comes
        // back as Some(ClassCastException) rather than being thrown.
        return runCatching {
            (coreTrackingHandler as TrackingHandlerImpl).requestTrack(
                TrackingItem.Performer.ByObject(performer),
                status == TrackingStatus.TRACKED,
                null,
            )
        }.exceptionOrNull().toOption()
    }

    /**
     * Returns the repository's flow unchanged, so observation failures arrive as Left values in
     * the flow rather than as exceptions here.
     */
    override fun observePerformerTrackingStatus(
        performerId: Long,
    ): Flow<Either<PerformerTrackingRepository.TrackingStatusObservationFailure, TrackingStatus>> =
        performerTrackingRepository.observeTrackingStatusById(performerId)

    override fun trackPerformer(performer: Performer): Option<Throwable> =
        trackPerformer(performer, TrackingStatus.TRACKED)

    /**
     * Untracking is the same request with NOT_TRACKED, so requestTrack receives false for the same
     * performer object.
     */
    override fun untrackPerformer(performer: Performer): Option<Throwable> =
        trackPerformer(performer, TrackingStatus.NOT_TRACKED)

    /**
     * Identifies the performer by id plus an optional source instead of by object. There is no
     * runCatching, so cast failures and exceptions from requestTrack propagate, and there is no
     * result to check.
     */
    fun setPerformerTracking(
        performerId: Long,
        tracked: Boolean,
        source: String?,
    ) {
        // The flag goes through TrackingStatus and back to a Boolean below: tracked = true gives
        // TRACKED, and TRACKED == TRACKED gives true, so requestTrack gets the value that was
        // passed in.
        val status = if (tracked) {
            TrackingStatus.TRACKED
        } else {
            TrackingStatus.NOT_TRACKED
        }
        val coreTrackingHandler: CoreTrackingHandler =
            (performerTrackingRepository as GalroTroPerformerTrackingRepository).coreTrackingHandler
        (coreTrackingHandler as TrackingHandlerImpl).requestTrack(
            TrackingItem.Performer.ById(performerId, source),
            status == TrackingStatus.TRACKED,
            null,
        )
    }

    /**
     * This uses the event repository's trackingHandler, which must be a TrackingHandlerImpl. The
     * repository must also be a GalroTroEventTrackingRepository, or a ClassCastException
     * propagates.
     */
    fun setEventTracking(
        eventId: Long,
        tracked: Boolean,
        source: String?,
    ) {
        val status = if (tracked) {
            TrackingStatus.TRACKED
        } else {
            TrackingStatus.NOT_TRACKED
        }
        // The event repository exposes trackingHandler typed as TrackingHandler, not the
        // coreTrackingHandler the performer path uses. The request is built from eventId and
        // source.
        val trackingHandler: TrackingHandler =
            (eventTrackingRepository as GalroTroEventTrackingRepository).trackingHandler
        (trackingHandler as TrackingHandlerImpl).requestTrack(
            TrackingItem.Event.ById(eventId, source),
            status == TrackingStatus.TRACKED,
            null,
        )
    }
}
