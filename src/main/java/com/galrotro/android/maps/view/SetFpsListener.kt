/*
 * Copies each frame rate the map view reports into the Compose state fps.
 */
package com.galrotro.android.maps.view

import androidx.compose.runtime.MutableDoubleState

import com.mapbox.maps.MapView

private suspend fun setFpsListener(view: MapView, fps: MutableDoubleState) {
    view.setOnFpsChangedListener { newFps ->
        fps.doubleValue = newFps
    }
}
