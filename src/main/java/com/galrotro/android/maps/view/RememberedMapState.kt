package com.galrotro.android.maps.view

import com.mapbox.maps.extension.compose.MapState

/**
 * Creates a [MapState] and applies [init] to it.
 */
internal class RememberedMapState(
    private val init: MapState.() -> Unit
) : () -> MapState {
    /**
     * Every call builds a fresh MapState and applies init to that instance.
     */
    override fun invoke(): MapState {
        return MapState().apply {
            init()
        }
    }
}
