package com.galrotro.android.venueareas.core

/**
 * Resolved per-event assignment: whether the feature is enabled, and the event's [venueAreas].
 */
data class VenueAreasAssignment(
    val isEnabled: Boolean,
    val venueAreas: VenueAreas,
)
