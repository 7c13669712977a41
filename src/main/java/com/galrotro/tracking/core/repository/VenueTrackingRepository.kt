/*
 * Defines a venue repository interface holding just two failure types wrapping Throwables.
 */
package com.galrotro.tracking.core.repository

interface VenueTrackingRepository {
    data class SaveTrackingStatusFailure(val backing: Throwable)

    data class TrackingStatusObservationFailure(val backing: Throwable)
}
