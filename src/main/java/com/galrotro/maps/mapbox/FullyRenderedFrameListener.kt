/*
 * Forwards only fully rendered frames from the Mapbox view to the view's fullyRenderedFrame
 * callback as a Unit signal, and drops partial frames.
 */
package com.galrotro.maps.mapbox

import com.mapbox.mapboxsdk.maps.MapView

internal class FullyRenderedFrameListener(
    private val view: GalroTroMapView
) : MapView.OnDidFinishRenderingFrameListener {

    override fun onDidFinishRenderingFrame(fullyRendered: Boolean) {
        if (fullyRendered) {
            view.fullyRenderedFrame.call(Unit)
        }
    }
}
