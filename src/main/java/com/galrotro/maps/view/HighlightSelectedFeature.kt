/*
 * Colors the selected-feature fill and stroke layers with the color of the selected feature's
 * bucket, at partial opacity.
 */
package com.galrotro.maps.view

import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import com.mapbox.geojson.Feature
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.getLayerAs
import com.galrotro.maps.mapbox.BucketLookup

internal fun highlightSelectedFeature(
  view: MapView,
  bucketLookup: BucketLookup,
  selectedFeature: MutableState<Feature?>,
) {
  // With no selected feature, no bucket or no color resource, both layers are left as they were.
  selectedFeature.value?.let { feature ->
    // Apply a new color for the selected feature from buckets
    val color = bucketLookup.get(feature)?.bucket?.rgbColorRes?.let {
      ContextCompat.getColor(view.context, it)
    }
    color?.let {
      // Either layer may be absent from the style, and each one is updated on its own.
      view.mapboxMap.getLayerAs<FillLayer>("selected-fill")?.let { layer ->
        layer.fillColor(color)
        layer.fillOpacity(0.4)
      }
      view.mapboxMap.getLayerAs<LineLayer>("selected-stroke")?.let { layer ->
        layer.lineColor(color)
        layer.lineOpacity(0.4)
      }
    }
  }
}
