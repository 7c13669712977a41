/*
 * Defines an interface whose only members are two Throwable-wrapping failure types.
 */
package com.galrotro.tracking.core.repository

interface EventTrackingRepository {
    data class SaveTrackingStatusFailure(val backing: Throwable)

    data class TrackingStatusObservationFailure(val backing: Throwable)
}
