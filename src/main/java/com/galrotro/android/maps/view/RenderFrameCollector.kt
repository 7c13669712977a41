/*
 * Completes a deferred once Mapbox reports a fully rendered frame while a style is loaded;
 * awaitFirstStyleLoadedFrame feeds it debounced render events.
 */
package com.galrotro.android.maps.view

import androidx.compose.runtime.MutableState
import com.mapbox.maps.RenderFrameFinished
import com.mapbox.maps.RenderMode
import com.mapbox.maps.StyleLoaded
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector

internal class RenderFrameCollector(
    private val fullyRenderedFrameCompletable: CompletableDeferred<Unit>,
    private val styleLoaded: MutableState<StyleLoaded?>,
) : FlowCollector<RenderFrameFinished> {
    override suspend fun emit(value: RenderFrameFinished) {
        // Guard against complete rendering of a frame without a style being loaded
        if (value.renderMode == RenderMode.FULL && styleLoaded.value != null) {
            // Later calls to complete do nothing once completed, so only the first qualifying
            // frame counts.
            fullyRenderedFrameCompletable.complete(Unit)
        }
    }
}
