/*
 * Resets the controller's venue map state when the incoming pair is null: the request state
 * becomes ERROR, the config-and-style pair is cleared and a null area assignment is emitted; a
 * non-null pair changes nothing.
 */
package com.galrotro.event.data

import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.venue.config.VenueConfig

internal class VenueConfigStreamClearOnNull(
    private val controller: MapDataControllerImpl,
) {
    suspend operator fun invoke(pair: Pair<Event, VenueConfig>?) {
        if (pair == null) {
            // no venue config: reset the state
            controller.venueConfigAndMapStyleRequestState.value = RequestState.ERROR
            controller.venueConfigAndMapStyle.value = null
            controller.venueAreasAssignment.emit(null)
        }
    }
}
