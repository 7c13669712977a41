/*
 * Wraps a downstream collector; while the debug listings failure flag is true, it turns each
 * response into null and sets the listings request state to ERROR.
 */
package com.galrotro.maps.mapbox

import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.listings.ListingsResponse
import com.galrotro.event.data.MapDataControllerImpl
import kotlinx.coroutines.flow.FlowCollector

internal class ListingsSimulateFailureCollector(
    private val collector: FlowCollector<ListingsResponse?>,
    private val impl: MapDataControllerImpl,
) : FlowCollector<ListingsResponse?> {
    override suspend fun emit(value: ListingsResponse?) {
        var response = value

        /*
               Simulate error state to test what happens when listings fail to load
                */
        if (impl.debugController.simulateListingsLoadFailure.value) {
            // Null matches what ListingsMapCollector emits when a real fetch fails, so downstream
            // follows the same error path.
            response = null
            impl.listingsRequestState.value = RequestState.ERROR
        }

        collector.emit(response)
    }
}
