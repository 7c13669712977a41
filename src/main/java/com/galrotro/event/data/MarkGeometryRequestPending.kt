/*
 * Sets the controller's geometry request state to PENDING for a geometry URL, whatever the URL's
 * value.
 */
package com.galrotro.event.data

import com.galrotro.api.model.request.RequestState

internal class MarkGeometryRequestPending(
    private val impl: MapDataControllerImpl,
) : suspend (String) -> Unit {
    override suspend fun invoke(geometryUrl: String) {
        impl.mapGeometryRequestState.value = RequestState.PENDING
    }
}
