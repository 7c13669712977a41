/*
 * Turns a map loading failure into a Unit signal on the view's styleLoadFailed callback and
 * ignores the error message.
 */
package com.galrotro.maps.mapbox

import com.mapbox.mapboxsdk.maps.MapView

internal class StyleLoadFailedListener(
    private val view: GalroTroMapView
) : MapView.OnDidFailLoadingMapListener {

    override fun onDidFailLoadingMap(errorMessage: String) {
        view.styleLoadFailed.call(Unit)
    }
}
