package com.galrotro.event.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop

/**
 * if the [debugController] emits a new value (the first value isn't a real emission, it's just the initial state, so drop it),
 * update the latest data as well
 */
context(controller: MapDataControllerImpl)
private suspend fun refreshAllDataOnDebugControllerFlowEmission(
    flowSelector: (MapDebugController) -> Flow<Any?>
) {
    // Suspends for as long as the selected flow keeps emitting; every later emission reloads all
    // data.
    flowSelector(controller.debugController)
        .drop(1) // initial state isn't a real emission
        .collect { controller.refreshAllData() }
}
