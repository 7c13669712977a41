/*
 * No-argument function that pushes Unit into the given map view's resetCameraRelay on each call.
 */
package com.galrotro.android.event.ui.hybrid

import com.galrotro.maps.mapbox.hybrid.HybridMapView

internal class ResetCameraReference(
    private val view: HybridMapView
) : () -> Unit {
    override fun invoke() {
        view.resetCameraRelay.accept(Unit)
    }
}
