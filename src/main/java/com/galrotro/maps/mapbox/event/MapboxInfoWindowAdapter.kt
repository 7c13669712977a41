/*
 * Supplies Mapbox with info-window views. One tooltip binding is inflated lazily from the map
 * view's inflater on first use, and each call writes the marker's snippet into it and returns that
 * same root.
 */
package com.galrotro.maps.mapbox.event

import android.view.View
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.databinding.MapTooltipBinding

/** An adapter used to customize how info windows look */
internal class MapboxInfoWindowAdapter(private val mapView: View) : MapboxMap.InfoWindowAdapter {
  @Suppress("UNUSED")
  val infoWindow: MapTooltipBinding by lazy {
    MapTooltipBinding.inflate(mapView.layoutInflater)
  }

  override fun getInfoWindow(marker: Marker): View {
    // The view is shared, so the previous marker's text is overwritten.
    infoWindow.rootView.text = marker.snippet
    return infoWindow.root
  }
}
