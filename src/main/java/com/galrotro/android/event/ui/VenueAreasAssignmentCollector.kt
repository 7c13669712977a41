/*
 * Flow collector used by collectVenueAreas that stores each emitted assignment on the fragment,
 * overwriting the previous one.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.venueareas.core.VenueAreasAssignment
import kotlinx.coroutines.flow.FlowCollector

internal class VenueAreasAssignmentCollector constructor(
    private val fragment: MapboxUiEventFragment
) : FlowCollector<VenueAreasAssignment> {
    override suspend fun emit(value: VenueAreasAssignment): Unit = with(fragment) {
        venueAreasAssignment = value

    }
}
