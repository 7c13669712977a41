/*
 * Signals a failed map load by emitting Unit on the view's styleLoadFailed relay and drops the
 * error message.
 */
package com.galrotro.maps.mapbox.hybrid

import com.mapbox.mapboxsdk.maps.MapView

class StyleLoadFailedListener(val view: HybridMapView) : MapView.OnDidFailLoadingMapListener {

    override fun onDidFailLoadingMap(errorMessage: String) {
        view.styleLoadFailed.accept(Unit)
    }
}
