/*
 * Sets the controller's venue config and map style request state to PENDING, whatever event is
 * passed.
 */
package com.galrotro.event.data

import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.event.Event

internal class VenueConfigStreamSetPending(
    private val controller: MapDataControllerImpl,
) {
    suspend operator fun invoke(event: Event) {
        controller.venueConfigAndMapStyleRequestState.value = RequestState.PENDING
    }
}
