/*
 * Returns true only if shouldTurnOnVenueAreas holds and an enabled assignment carries non-null
 * venueAreas.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.venueareas.core.VenueAreasAssignment

private fun isVenueAreasShown(
    venueAreasAssignment: VenueAreasAssignment?,
    shouldTurnOnVenueAreas: Boolean,
): Boolean {
    // A null or disabled assignment yields null here, so the result is false even when the flag is
    // on.
    val isVenueAreasShown = shouldTurnOnVenueAreas && venueAreasAssignment
        ?.takeIf { venueAreasAssignment -> venueAreasAssignment.isEnabled }
        ?.venueAreas != null
    return isVenueAreasShown
}
