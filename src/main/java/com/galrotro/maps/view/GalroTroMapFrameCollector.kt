/*
 * Collects render-finished frames. It stores each one as the latest frame and completes the shared
 * deferred once a style-loaded event is present.
 */
package com.galrotro.maps.view

import androidx.compose.runtime.MutableState
import com.mapbox.maps.RenderFrameFinished
import com.mapbox.maps.StyleLoaded
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector

internal class GalroTroMapFrameCollector(
  private val fullyRenderedFrameCompletable: CompletableDeferred<Unit>,
  private val lastRenderedMapFrame: MutableState<RenderFrameFinished?>,
  private val styleLoaded: MutableState<StyleLoaded?>,
) : FlowCollector<RenderFrameFinished> {
  override suspend fun emit(value: RenderFrameFinished) {
    // The frame is stored before the style check, so the latest frame is kept even while the style
    // is still loading.
    lastRenderedMapFrame.value = value
    if (styleLoaded.value != null) {
      // After the first completion, complete has no effect, so later frames leave the deferred as
      // it is.
      fullyRenderedFrameCompletable.complete(Unit)
    }
  }
}
