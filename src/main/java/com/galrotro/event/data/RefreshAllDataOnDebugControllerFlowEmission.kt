package com.galrotro.event.data

import com.galrotro.android.maps.data.MapDataDebugController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop

/**
 * if the [debugController] emits a new value (the first value isn't a real emission, it's just the initial state, so drop it),
 * update the latest data as well
 */
private suspend fun refreshAllDataOnDebugControllerFlowEmission(
    controller: MapDataControllerImpl,
    flowSelector: (MapDataDebugController) -> Flow<Any?>
) {
    // Suspends for as long as the selected flow keeps emitting; every later emission reloads all
    // data.
    flowSelector(controller.debugController)
        .drop(1) // initial state isn't a real emission
        .collect { controller.refreshAllData() }
}
