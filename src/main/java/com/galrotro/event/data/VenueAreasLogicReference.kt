package com.galrotro.event.data

import com.galrotro.android.venueareas.core.GetVenueAreasLogic
import com.galrotro.android.venueareas.core.VenueAreasAssignment
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.venue.config.VenueConfig

/**
 * Bound reference to [GetVenueAreasLogic.Impl.invoke], computing the venue areas
 * assignment for an event and its venue config.
 */
internal class VenueAreasLogicReference(
  private val receiver: GetVenueAreasLogic,
) {
  suspend operator fun invoke(
    event: Event,
    config: VenueConfig,
  ): VenueAreasAssignment? {
    // Requires receiver to be GetVenueAreasLogic.Impl; any other implementation throws
    // ClassCastException. A null result passes straight through.
    return (receiver as GetVenueAreasLogic.Impl).invoke(event, config)
  }
}
