/*
 * Provides Mapbox marker info windows as a price tooltip view whose text is the marker's snippet.
 */
package com.galrotro.maps.mapbox

import android.view.View
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.galrotro.android.R
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.maps.databinding.PriceTooltipBinding

class MapboxInfoWindowAdapter(
    private val mapView: View,
) : MapboxMap.InfoWindowAdapter {
    /**
     * Inflated lazily without a parent, so every marker reuses the same view.
     */
    private val infoWindow by lazy {
        PriceTooltipBinding.bind(
            mapView.layoutInflater().inflate(
                R.layout.price_tooltip,
                null,
                false,
            ),
        )
    }

    /**
     * Overwrites the shared view's text on each call.
     */
    override fun getInfoWindow(marker: Marker): View {
        infoWindow.textPrice.text = marker.snippet

        return infoWindow.root
    }
}
