package com.galrotro.tracking.core.repository

import arrow.core.Either
import com.galrotro.tracking.core.model.TrackingStatus
import kotlinx.coroutines.flow.Flow

/**
 * Nested failure types are distinct from the event ones, so they cannot be mixed.
 */
interface PerformerTrackingRepository {
    /** The performer's tracking status on every change, or a failure as a Left. */
    fun observeTrackingStatusById(performerId: Long): Flow<Either<TrackingStatusObservationFailure, TrackingStatus>>

    data class SaveTrackingStatusFailure(val backing: Throwable)

    data class TrackingStatusObservationFailure(val backing: Throwable)
}
