package com.galrotro.maps.mapbox

import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.venue.config.VenueConfig

/**
 * Sets [MapDataControllerImpl.venueConfigRequestState] based on the response:
 * - `null` → [RequestState.ERROR]
 * - non-null → left unchanged
 */
internal fun venueConfigErrorSetter(impl: MapDataControllerImpl): suspend (VenueConfig?) -> Unit = { response ->
    if (response == null) {
        // A null response overwrites any earlier state, including PENDING, with ERROR.
        impl.venueConfigRequestState.value = RequestState.ERROR
    }
}
