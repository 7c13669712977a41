// Stand-in for Mapbox Maps SDK v11 (com.mapbox.maps), which no registry here serves: only what the app calls; nothing is rendered.
package com.mapbox.maps.coroutine

import com.mapbox.maps.CameraChanged
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.StyleLoaded
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow

/*
 * Map events as flows. Events describing the map's current condition replay the latest one to a
 * new collector.
 */

val MapboxMap.styleLoadedEvents: Flow<StyleLoaded>
    get() = events.styleLoaded.asSharedFlow()

val MapboxMap.cameraChangedEvents: Flow<CameraChanged>
    get() = events.cameraChanged.asSharedFlow()
