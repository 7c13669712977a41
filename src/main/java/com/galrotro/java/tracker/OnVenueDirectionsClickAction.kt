package com.galrotro.java.tracker

/**
 * User clicks to get directions to the venue
 */
interface OnVenueDirectionsClickAction {
    fun onVenueDirectionsClickAction(
        venueId: Long,
        directionMethod: TsmEnumVenueDirectionsDirectionMethod,
        uiOrigin: TsmEnumVenueDirectionsUiOrigin,
        pageViewId: String,
        page: String,
    )
}
