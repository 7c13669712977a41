// Stand-in for Mapbox Maps SDK v11 (com.mapbox.maps), which no registry here serves: only what the app calls; nothing is rendered.
package com.mapbox.maps

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The event streams of one map. Events that describe the map's current condition (style loaded,
 * map loaded, idle, camera, frames) replay their latest value to a new collector, so a collector
 * that starts after the style was loaded still learns of it. Source and error events do not.
 */
internal class MapEvents {
    val styleLoaded = replaying<StyleLoaded>()
    val mapLoaded = replaying<MapLoaded>()
    val mapIdle = replaying<MapIdle>()
    val cameraChanged = replaying<CameraChanged>()
    val renderFrameFinished = replaying<RenderFrameFinished>()
    val sourceDataLoaded = transient<SourceDataLoaded>()
    val mapLoadingError = transient<MapLoadingError>()

    /** One (empty) frame was drawn; the map is then idle unless an animation is running. */
    fun frame(idle: Boolean) {
        val now = System.currentTimeMillis()
        renderFrameFinished.tryEmit(RenderFrameFinished(RenderMode.FULL, now))
        if (idle) mapIdle.tryEmit(MapIdle(now))
    }

    private fun <T> replaying() =
        MutableSharedFlow<T>(replay = 1, extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    private fun <T> transient() =
        MutableSharedFlow<T>(replay = 0, extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)
}
