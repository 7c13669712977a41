package com.galrotro.tracking.core.repository

/**
 * Nested failure types are distinct from the event ones, so they cannot be mixed.
 */
interface PerformerTrackingRepository {
    data class SaveTrackingStatusFailure(val backing: Throwable)

    data class TrackingStatusObservationFailure(val backing: Throwable)
}
