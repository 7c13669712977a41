/*
 * Suspends until a map-idle event arrives while the map is ready to frame, then runs the callback
 * once.
 */
package com.galrotro.android.maps.view

import androidx.compose.runtime.MutableState
import com.mapbox.maps.MapView
import com.mapbox.maps.StyleLoaded
import com.mapbox.maps.coroutine.getMapIdleEvents
import kotlinx.coroutines.flow.first

internal suspend fun MapView.waitForFramedRender(
    styleLoaded: MutableState<StyleLoaded?>,
    hasFramed: MutableState<Boolean>,
    currentOnFramedRender: MutableState<() -> Unit>,
) {
    mapboxMap
        .getMapIdleEvents()
        .first { isReadyToFrame(styleLoaded, hasFramed, it) }

    // The callback is read at this moment, so the latest one stored is the one invoked.
    currentOnFramedRender.value.invoke()
}
