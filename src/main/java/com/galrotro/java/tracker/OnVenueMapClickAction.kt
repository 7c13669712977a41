package com.galrotro.java.tracker

/**
 * User clicks on a map of a venue
 */
interface OnVenueMapClickAction {
    fun onVenueMapClickAction(
        venueId: Long,
        venueConfigId: Long,
    )
}
