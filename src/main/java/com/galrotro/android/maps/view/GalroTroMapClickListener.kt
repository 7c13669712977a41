/*
 * Handles a tap on a Mapbox map by launching a coroutine in the given scope. The coroutine passes
 * the tapped point to rememberGalroTroMapClickListenerCoroutine, together with everything held
 * since construction: the map state, viewport state, map type, bucket lookup, callback, logger and
 * map.
 */
package com.galrotro.android.maps.view

import com.mapbox.geojson.Point
import com.mapbox.maps.extension.compose.MapState
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.galrotro.android.contract.Logger
import com.galrotro.android.maps.core.BucketLookup
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GalroTroMapClickListener(
    private val scope: CoroutineScope,
    private val mapState: MapState,
    private val mapType: MapType,
    private val bucketLookup: BucketLookup,
    private val callback: Function2<*, *, *>,
    private val logger: Logger,
    private val viewportState: MapViewportState,
    private val map: ImmutableMap<*, *>,
) : OnMapClickListener {

    override fun onMapClick(point: Point): Boolean {
        scope.launch {
            rememberGalroTroMapClickListenerCoroutine(
                mapState = mapState,
                point = point,
                mapType = mapType,
                bucketLookup = bucketLookup,
                callback = callback,
                logger = logger,
                viewportState = viewportState,
                map = map,
            )
        }
        // The handler returns before the launched work runs. Returning false leaves the click
        // unconsumed, so later map click listeners still receive it.
        return false
    }
}
