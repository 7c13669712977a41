package com.galrotro.event.data

import com.galrotro.android.venueareas.core.VenueAreasAssignment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Terminal no-op sink: the venue areas pipeline works through its upstream steps.
 */
internal object VenueAreasAssignmentCollector : FlowCollector<VenueAreasAssignment> {

  override suspend fun emit(value: VenueAreasAssignment) {
    // The stream is collected only for the side effects of its upstream operators.
  }
}
