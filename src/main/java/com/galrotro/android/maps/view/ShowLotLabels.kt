/*
 * Makes the style's lot-labels layer visible once a style-loaded event has been stored.
 */
package com.galrotro.android.maps.view

import androidx.compose.runtime.MutableState
import com.mapbox.maps.MapView
import com.mapbox.maps.StyleLoaded
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

/** Turns lot labels on once the style has loaded. */
internal suspend fun MapView.showLotLabels(styleLoaded: MutableState<StyleLoaded?>) {
    if (styleLoaded.value == null) return
    // If the style has no such layer, the safe call skips it silently.
    mapboxMap.getLayer("lot-labels")?.visibility(Visibility.VISIBLE)
}
