/*
 * Feeds the Mapbox render-frame flow into GalroTroMapFrameCollector. Frame recording and the
 * fully-rendered signal run as long as invoke stays suspended.
 */
package com.galrotro.maps.view

import androidx.compose.runtime.MutableState
import com.mapbox.maps.RenderFrameFinished
import com.mapbox.maps.StyleLoaded
import com.mapbox.maps.extension.compose.MapState
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.debounce

/**
 * Records each debounced [MapState.renderFrameFinishedEvents] frame and completes
 * [fullyRenderedFrameCompletable] once the style has loaded.
 */
internal class GalroTroMapFrameWatcher(
  private val mapboxMapState: MapState,
  private val fullyRenderedFrameCompletable: CompletableDeferred<Unit>,
  private val lastRenderedMapFrame: MutableState<RenderFrameFinished?>,
  private val styleLoaded: MutableState<StyleLoaded?>,
) {
  /**
   * Returns only when the frame flow ends or the calling coroutine is cancelled.
   */
  suspend operator fun invoke() {
    // debounce(50) drops any frame that another frame follows within 50 ms. In a burst of frames
    // 16 ms apart, only the last is recorded, 50 ms after it arrives.
    mapboxMapState.renderFrameFinishedEvents
      .debounce(timeoutMillis = 50)
      .collect(
        GalroTroMapFrameCollector(
          fullyRenderedFrameCompletable = fullyRenderedFrameCompletable,
          lastRenderedMapFrame = lastRenderedMapFrame,
          styleLoaded = styleLoaded,
        ),
      )
  }
}
