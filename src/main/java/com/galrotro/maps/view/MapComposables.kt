/*
 * Turns map clicks into feature selections and logs map lifecycle events. The click listener
 * launches each lookup in a coroutine and returns without consuming the click, and the effect
 * starts one collector per map event flow.
 */
package com.galrotro.maps.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.mapbox.maps.extension.compose.MapState
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.galrotro.android.contract.Logger
import com.galrotro.maps.mapbox.BucketLookup
import kotlinx.coroutines.launch

@Composable
internal fun rememberGalroTroMapClickListener(
    mapState: MapState,
    viewportState: MapViewportState,
    bucketLookup: BucketLookup,
    onMapFeatureSelected: (bucket: Any?, featureCollection: Any?) -> Any?
): OnMapClickListener {
    // This scope belongs to the composition, so lookups still running are cancelled when the
    // composable leaves it.
    val coroutineScope = rememberCoroutineScope()
    // A new listener is built whenever any key changes, so an unstable lambda passed as
    // onMapFeatureSelected rebuilds it on each recomposition.
    return remember(mapState, viewportState, bucketLookup, onMapFeatureSelected) {
        OnMapClickListener { point ->
            coroutineScope.launch {
                // The handler is built per click and then invoked with the launched coroutine's
                // scope.
                MapFeatureClickHandler(mapState, point, viewportState, bucketLookup) { feature, listings ->
                    onMapFeatureSelected(feature, listings)
                }(this)
            }

            // Not consuming the click, so other click listeners still receive it
            false
        }
    }
}

@Composable
fun LogMapEventsEffect(
    mapState: MapState,
    logger: Logger?,
) {
    val tag = "MapComposables"

    // A change to mapState or logger cancels the running collectors and starts new ones.
    LaunchedEffect(mapState, logger) {
        // With a null logger no flow is collected.
        if (logger != null) {
            // Each collect suspends while its flow runs, so each flow gets its own child
            // coroutine.
            launch {
                mapState.mapLoadedEvents.collect {
                    logger.i(tag, "Map loaded")
                }
            }

            launch {
                mapState.mapIdleEvents.collect {
                    logger.i(tag, "Map idle")
                }
            }

            launch {
                mapState.mapLoadingErrorEvents.collect {
                    logger.e(tag, "Map loading error: ${it.type}, Message: ${it.message}")
                }
            }

            launch {
                mapState.styleLoadedEvents.collect {
                    logger.d(tag, "Map style loaded")
                }
            }

            launch {
                mapState.sourceDataLoadedEvents.collect {
                    logger.d(tag, "Source data loaded for tile ${it.tileId}")
                }
            }
        }
    }
}

/**
 * Works only on instances made by rememberGalroTroMapState; any other implementation, or null,
 * fails at runtime.
 */
internal fun GalroTroMapState?.impl(): GalroTroMapStateImpl {
    return this as GalroTroMapStateImpl
}
