package com.galrotro.android.maps.view

import androidx.compose.runtime.MutableState
import com.mapbox.maps.MapView
import com.mapbox.maps.StyleLoaded
import com.mapbox.maps.coroutine.getStyleLoadedEvents

/** Collects the map's style-loaded events into [styleLoaded]. */
internal suspend fun MapView.collectStyleLoadedEvents(styleLoaded: MutableState<StyleLoaded?>) =
    mapboxMap.getStyleLoadedEvents().collect(StyleLoadedCollector(styleLoaded))
