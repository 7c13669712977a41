package com.galrotro.maps.mapbox

internal suspend fun MapDataControllerImpl.collectSimulateListingsLoadFailure() {
    // Suspends while collecting; every flag emission triggers a full refresh.
    debugController.simulateListingsLoadFailure.collect(
        SimulateListingsFailureCollector(
            impl = this,
        ),
    )
}
