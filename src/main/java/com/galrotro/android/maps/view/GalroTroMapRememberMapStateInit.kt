package com.galrotro.android.maps.view

import com.mapbox.maps.extension.compose.MapState

/**
 * Custom class to replace inline lambda passed to [com.mapbox.maps.extension.compose.rememberMapState].
 */
internal class GalroTroMapRememberMapStateInit(private val initializer: (MapState) -> Unit) : () -> MapState {
    override fun invoke(): MapState {
        // The initializer runs once on each newly created state, before it is returned.
        return MapState().also(initializer)
    }
}
