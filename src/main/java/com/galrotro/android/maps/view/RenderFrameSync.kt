package com.galrotro.android.maps.view

import androidx.compose.runtime.MutableState
import com.mapbox.maps.StyleLoaded
import com.mapbox.maps.extension.compose.MapState
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.debounce
import kotlin.time.Duration.Companion.milliseconds

/**
 * Completes [fullyRenderedFrameCompletable] once Mapbox has finished rendering a frame
 * (debounced) while a style is loaded.
 */
internal suspend fun awaitFirstStyleLoadedFrame(
    mapboxMapState: MapState,
    fullyRenderedFrameCompletable: CompletableDeferred<Unit>,
    styleLoaded: MutableState<StyleLoaded?>,
) {
    // Debouncing waits for 200 ms with no new frame, so completion follows the last frame of a
    // burst rather than the first.
    mapboxMapState
        .renderFrameFinishedEvents
        .debounce(200.milliseconds)
        .collect(RenderFrameCollector(fullyRenderedFrameCompletable, styleLoaded))
}
