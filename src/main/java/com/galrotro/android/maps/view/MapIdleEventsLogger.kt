/*
 * Collects MapIdleEvent values and writes one debug line per event under the MapEvents tag, naming
 * its cause.
 */
package com.galrotro.android.maps.view

import com.galrotro.android.contract.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class MapIdleEventsLogger(private val logger: Logger) : FlowCollector<MapIdleEvent> {
    override suspend fun emit(event: MapIdleEvent) {
        // Only the UnknownCause branch puts the event itself into the message, so its details
        // reach the log. The three Cause branches each log a fixed text.
        when (event) {
            is MapIdleEvent.UnknownCause -> {
                logger.d("MapEvents", "Map idle with UNKNOWN cause: $event")
            }
            is MapIdleEvent.Cause.GesturesFinish -> {
                logger.d("MapEvents", "Map idle with GesturesFinish cause")
            }
            is MapIdleEvent.Cause.AnimationEnd -> {
                logger.d("MapEvents", "Map idle with AnimationEnd cause")
            }
            is MapIdleEvent.Cause.CameraUpdated -> {
                logger.d("MapEvents", "Map idle with CameraUpdated cause")
            }
        }
    }
}
