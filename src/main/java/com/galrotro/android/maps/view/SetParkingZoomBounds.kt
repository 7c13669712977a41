/*
 * Limits camera zoom to 13 through 16 and sets no geographic bounds.
 */
package com.galrotro.android.maps.view

import com.mapbox.maps.CameraBoundsOptions
import com.mapbox.maps.MapView

internal suspend fun MapView.setParkingZoomBounds() = mapboxMap
    .setBounds(
        CameraBoundsOptions.Builder()
            .minZoom(13.0)
            .maxZoom(16.0)
            .build(),
    )
