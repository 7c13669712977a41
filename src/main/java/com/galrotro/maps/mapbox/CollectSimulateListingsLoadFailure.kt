/*
 * Collects the simulated listings failure flag for as long as the calling coroutine runs,
 * refreshing all controller data on each emission.
 */
package com.galrotro.maps.mapbox

import com.galrotro.event.data.MapDataControllerImpl

internal suspend fun MapDataControllerImpl.collectSimulateListingsLoadFailure() {
    debugController.simulateListingsLoadFailure.collect(
        SimulateListingsFailureCollector(
            impl = this,
        ),
    )
}
