/*
 * Signals fullyRenderedFrame only for frames reported as completely rendered and ignores partial
 * frames.
 */
package com.galrotro.maps.mapbox.event

class MapViewRenderingFrameListener(
  private val view: MapView
) : com.mapbox.mapboxsdk.maps.MapView.OnDidFinishRenderingFrameListener {
  override fun onDidFinishRenderingFrame(completelyRendered: Boolean) {
    if (completelyRendered) {
      view.fullyRenderedFrame.accept(Unit)
    }
  }
}
