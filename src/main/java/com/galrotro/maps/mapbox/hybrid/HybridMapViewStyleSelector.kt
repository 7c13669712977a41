/*
 * Picks the map style URL from a MapConfig. A vector URL is used when present, with a
 * sprite_version query parameter added; otherwise the raster URL is used, and having neither is an
 * error.
 */
package com.galrotro.maps.mapbox.hybrid

import android.net.Uri
import com.galrotro.domain.common.model.venue.config.MapConfig
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

class HybridMapViewStyleSelector(
  private val mapView: HybridMapView
) : HybridMapView.MapStyleSelectorDelegate {
  override fun mapStyleFrom(config: MapConfig): String {
    var styleUrl = config.sources?.mapboxgl?.styleUrls?.vector

    // An empty vector string counts as absent and falls through to the raster URL.
    if (styleUrl.isNotNullOrEmpty()) {
      // Force sprite_version=5
      styleUrl = Uri.parse(styleUrl)
        .buildUpon()
        .appendQueryParameter("sprite_version", "5")
        .build()
        .toString()
      mapView.logDebug("Map style loading from: $styleUrl")
    } else {
      styleUrl = config.sources?.mapboxgl?.styleUrls?.raster

      // Only null throws; an empty raster string is still returned.
      if (styleUrl == null) {
        throw IllegalArgumentException("Map config did not have a valid map style URL")
      }
    }
    return styleUrl
  }
}
