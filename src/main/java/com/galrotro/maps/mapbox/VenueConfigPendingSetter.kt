package com.galrotro.maps.mapbox

import com.galrotro.api.model.request.RequestState

/** Sets [MapDataControllerImpl.venueConfigRequestState] to [RequestState.PENDING] when a new event id arrives */
internal fun venueConfigPendingSetter(impl: MapDataControllerImpl): suspend (Long) -> Unit = {
    impl.venueConfigRequestState.value = RequestState.PENDING
}
