package com.galrotro.tracking.core.domain

import arrow.core.Either
import com.galrotro.tracking.core.model.TrackingStatus
import com.galrotro.tracking.core.repository.PerformerTrackingRepository
import kotlinx.coroutines.flow.Flow

/**
 * The performer's tracking status on every change, or a failure as a Left.
 */
interface ObservePerformerTrackingStatus {
    fun observePerformerTrackingStatus(
        performerId: Long,
    ): Flow<Either<PerformerTrackingRepository.TrackingStatusObservationFailure, TrackingStatus>>
}
