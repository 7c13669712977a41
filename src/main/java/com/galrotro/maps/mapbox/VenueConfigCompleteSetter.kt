package com.galrotro.maps.mapbox

import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.venue.config.VenueConfig

/** Sets [MapDataControllerImpl.venueConfigRequestState] to [RequestState.COMPLETE] and stores the response */
internal fun venueConfigCompleteSetter(impl: MapDataControllerImpl): suspend (VenueConfig?) -> Unit = { response ->
    impl.venueConfigRequestState.value = RequestState.COMPLETE
    impl.venueConfigResponse.value = response
}
