/*
 * Provides a MapboxMap.InfoWindowAdapter whose only member, getInfoWindow, builds no view for the
 * given marker.
 */
package com.galrotro.maps.mapbox

import android.view.View
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.maps.MapboxMap

@Suppress("unused")
class GalroTroInfoWindowAdapter : MapboxMap.InfoWindowAdapter {

    override fun getInfoWindow(marker: Marker): View {
        throw NullPointerException()
    }
}
