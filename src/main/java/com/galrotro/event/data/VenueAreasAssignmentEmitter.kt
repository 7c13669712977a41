package com.galrotro.event.data

import com.galrotro.android.venueareas.core.VenueAreasAssignment

/**
 * Pushes a freshly computed [VenueAreasAssignment] into the controller's
 * venue areas assignment flow.
 */
internal suspend fun MapDataControllerImpl.emitVenueAreasAssignment(
  assignment: VenueAreasAssignment,
) {
  // emit is a suspend call, so this function must be suspend too.
  venueAreasAssignment.emit(assignment)
}
