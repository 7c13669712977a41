/*
 * Handles a map click by launching a coroutine with the map state, clicked point, function and set
 * in the given scope, then returns true at once without waiting for it.
 */
package com.galrotro.android.maps.view

import com.mapbox.geojson.Point
import com.mapbox.maps.extension.compose.MapState
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ParkingMapLambda2(
    private val scope: CoroutineScope,
    private val state: MapState,
    private val function: Function1<*, *>,
    private val set: Set<*>,
) : OnMapClickListener {
    override fun onMapClick(point: Point): Boolean {
        val coroutine = ParkingMapClickCoroutine(state, point, function, set, null)
        scope.launch(block = coroutine)
        return true
    }
}
