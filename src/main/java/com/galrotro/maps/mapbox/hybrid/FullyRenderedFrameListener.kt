/*
 * Emits Unit on the view's fullyRenderedFrame relay only when Mapbox reports a fully rendered
 * frame, so partial frames are ignored.
 */
package com.galrotro.maps.mapbox.hybrid

import com.mapbox.mapboxsdk.maps.MapView

class FullyRenderedFrameListener(val view: HybridMapView) : MapView.OnDidFinishRenderingFrameListener {

    override fun onDidFinishRenderingFrame(fully: Boolean) {
        if (fully) {
            view.fullyRenderedFrame.accept(Unit)
        }
    }
}
