/*
 * Limits the map camera to zoom levels 2 through 8 and to the coordinate area visible from a
 * default camera built at zoom 2 with the caller's padding, density and layout direction. Nothing
 * happens while the style-loaded state is null, so callers must call it again once a style has
 * loaded.
 */
package com.galrotro.android.maps.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.LayoutDirection
import com.mapbox.maps.CameraBoundsOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.StyleLoaded

public suspend fun setupCameraBounds(
    view: MapView,
    mapPadding: PaddingValues,
    density: Float,
    localLayoutDirection: LayoutDirection,
    styleLoaded: MutableState<StyleLoaded?>,
) {
    // Bounds are only set once the style has loaded
    if (styleLoaded.value != null) {
        view.mapboxMap.setBounds(
            CameraBoundsOptions.Builder()
                .minZoom(2.0)
                .maxZoom(8.0)
                .bounds(
                    view.mapboxMap.coordinateBoundsForCamera(
                        defaultCamera(
                            view,
                            mapPadding,
                            density,
                            localLayoutDirection,
                            2.0
                        )
                    )
                ).build()
        )
    }
}
