/*
 * Collects the map's style-loaded events into the given state, suspending for as long as the flow
 * runs or until cancelled.
 */
package com.galrotro.android.maps.view

import androidx.compose.runtime.MutableState
import com.mapbox.maps.MapView
import com.mapbox.maps.StyleLoaded
import com.mapbox.maps.coroutine.styleLoadedEvents

internal suspend fun collectStyleLoaded(view: MapView, styleLoaded: MutableState<StyleLoaded?>) {
    view.mapboxMap.styleLoadedEvents.collect(StyleLoadedCollector(styleLoaded))
}
