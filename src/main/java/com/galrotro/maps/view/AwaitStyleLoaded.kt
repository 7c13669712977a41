/*
 * Suspends while collecting the map's style-loaded events, keeping the latest one in the given
 * Compose state for observers.
 */
package com.galrotro.maps.view

import androidx.compose.runtime.MutableState
import com.mapbox.maps.MapView
import com.mapbox.maps.StyleLoaded
import com.mapbox.maps.coroutine.styleLoadedEvents

internal suspend fun awaitStyleLoaded(
  view: MapView,
  styleLoaded: MutableState<StyleLoaded?>,
) {
  view.mapboxMap.styleLoadedEvents.collect(StyleLoadedCollector(styleLoaded))
}
