/*
 * Supplies a Mapbox info window that shows the marker's snippet in a tooltip view, inflated once
 * from the parent's inflater.
 */
package com.galrotro.android.map

import android.view.View

import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.galrotro.android.databinding.MapTooltipBinding
import com.galrotro.android.ui.utilities.layoutInflater

class GalroTroInfoWindowAdapter(parent: View) : MapboxMap.InfoWindowAdapter {
    private val binding: MapTooltipBinding

    init {
        binding = MapTooltipBinding.inflate(parent.layoutInflater())
    }

    override fun getInfoWindow(marker: Marker): View? {
        // The same view is reused for every marker, and its text is overwritten on each call.
        binding.rootView.text = marker.snippet
        return binding.rootView
    }
}
