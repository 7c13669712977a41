/*
 * Moves the map camera to its default view once a style has loaded, using the given padding,
 * density and layout direction.
 */
package com.galrotro.android.maps.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.LayoutDirection
import com.mapbox.maps.MapView
import com.mapbox.maps.StyleLoaded
import com.mapbox.maps.plugin.animation.easeTo

internal fun updateCameraOnStyleLoaded(
    view: MapView,
    mapPadding: PaddingValues,
    density: Float,
    localLayoutDirection: LayoutDirection,
    styleLoaded: MutableState<StyleLoaded?>,
    lastResetCameraEvent: MutableState<Long?>
) {
    val currentlyLoadedStyle = styleLoaded.value

    // While no style is loaded, this does nothing at all.
    if (currentlyLoadedStyle != null) {
        // If no reset event has been recorded, the camera jumps instantly with setCamera. Once a
        // reset event value exists, the same default camera is animated with easeTo instead.
        if (lastResetCameraEvent.value == null) {
            view.mapboxMap.setCamera(
                defaultCamera(
                    view,
                    mapPadding,
                    density,
                    localLayoutDirection,
                    null,
                )
            )
        } else {
            view.mapboxMap.easeTo(
                defaultCamera(
                    view,
                    mapPadding,
                    density,
                    localLayoutDirection,
                    null,
                )
            )
        }
    }
}
