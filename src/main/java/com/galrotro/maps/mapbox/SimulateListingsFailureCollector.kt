/*
 * Refreshes all controller data on every emission of the listings failure flag, ignoring whether
 * it is on or off.
 */
package com.galrotro.maps.mapbox

import com.galrotro.event.data.MapDataControllerImpl
import kotlinx.coroutines.flow.FlowCollector

internal class SimulateListingsFailureCollector(
    private val impl: MapDataControllerImpl,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        impl.refreshAllData()
    }
}
