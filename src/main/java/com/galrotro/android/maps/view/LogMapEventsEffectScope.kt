/*
 * Starts coroutines that send a Mapbox MapState's event streams to a Logger: one passes the logger
 * to logFirstMapEvents, and the others collect idle events through MapIdleEventsLogger, loading
 * errors, style loads and tile source-data loads. Each stream runs in its own launch in the
 * caller's scope, so they collect side by side and are cancelled with that scope.
 */
package com.galrotro.android.maps.view

import com.mapbox.maps.extension.compose.MapState
import com.galrotro.android.contract.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LogMapEventsEffectScope(
    private val mapState: MapState,
    private val logger: Logger?,
) {

    context(coroutineScope: CoroutineScope)
    operator fun invoke() {
        // With no logger, nothing is launched and no flow is collected.
        if (logger == null) {
            return
        }

        coroutineScope.launch {
            mapState.logFirstMapEvents(logger)
        }

        coroutineScope.launch {
            mapState.mapIdleEvents.collect(MapIdleEventsLogger(logger))
        }

        coroutineScope.launch {
            mapState.mapLoadingErrorEvents.collect { error ->
                logger.e("MapEvents", "Map loading error: ${error.type}, Message: ${error.message}")
            }
        }

        coroutineScope.launch {
            mapState.styleLoadedEvents.collect {
                logger.d("MapEvents", "Map style loaded")
            }
        }

        coroutineScope.launch {
            mapState.sourceDataLoadedEvents.collect {
                logger.i("MapEvents", "Source data loaded for tile ${it.tileId}")
            }
        }
    }
}
