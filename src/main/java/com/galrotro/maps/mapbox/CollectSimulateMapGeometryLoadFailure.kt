/*
 * Collects the simulated map geometry failure flag; every emitted value, true or false, triggers a
 * full data refresh.
 */
package com.galrotro.maps.mapbox

import com.galrotro.event.data.MapDataControllerImpl

internal suspend fun MapDataControllerImpl.collectSimulateMapGeometryLoadFailure() {
    debugController.simulateMapGeometryLoadFailure.collect(
        SimulateMapGeometryFailureCollector(
            impl = this,
        ),
    )
}
