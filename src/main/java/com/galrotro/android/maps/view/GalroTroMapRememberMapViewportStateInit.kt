package com.galrotro.android.maps.view

import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState

/**
 * Custom class to replace inline lambda passed to [com.mapbox.maps.extension.compose.animation.viewport.rememberMapViewportState].
 */
internal class GalroTroMapRememberMapViewportStateInit : () -> MapViewportState {
    /**
     * Holds no state, so each call returns a new default viewport state.
     */
    override fun invoke(): MapViewportState {
        return MapViewportState()
    }
}
