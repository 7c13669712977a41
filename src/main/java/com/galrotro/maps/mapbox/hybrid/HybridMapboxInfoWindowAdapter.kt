package com.galrotro.maps.mapbox.hybrid

import android.view.View
import android.widget.TextView
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.maps.R

/** An adapter used to customize how info windows look */
internal class HybridMapboxInfoWindowAdapter(private val mapView: View) : MapboxMap.InfoWindowAdapter {
    /**
     * One tooltip view is inflated on first use and reused for every marker.
     */
    private val infoWindow: TextView by lazy {
        mapView.layoutInflater().inflate(R.layout.map_tooltip, null, false) as TextView
    }

    /**
     * Each call overwrites the tooltip label with that marker's snippet, the formatted price.
     */
    override fun getInfoWindow(marker: Marker): View {
        infoWindow.text = marker.snippet
        return infoWindow
    }
}
