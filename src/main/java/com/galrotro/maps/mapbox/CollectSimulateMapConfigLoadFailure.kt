package com.galrotro.maps.mapbox

/**
 * Refreshes all data whenever the simulated map config failure flag emits
 */
internal suspend fun MapDataControllerImpl.collectSimulateMapConfigLoadFailure() {
    // Returns only once the flag flow completes.
    debugController.simulateMapConfigLoadFailure.collect(SimulateMapConfigFailureCollector(impl = this))
}
