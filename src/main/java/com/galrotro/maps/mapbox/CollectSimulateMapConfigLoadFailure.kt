package com.galrotro.maps.mapbox

import com.galrotro.event.data.MapDataControllerImpl

/**
 * Refreshes all data whenever the simulated map config failure flag emits
 */
internal suspend fun MapDataControllerImpl.collectSimulateMapConfigLoadFailure() {
    // Returns only once the flag flow completes.
    debugController.simulateMapConfigLoadFailure.collect(SimulateMapConfigFailureCollector(impl = this))
}
