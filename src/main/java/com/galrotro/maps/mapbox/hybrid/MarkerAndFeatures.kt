/*
 * Groups marker options with their feature and a nullable shape feature.
 */
package com.galrotro.maps.mapbox.hybrid

import com.mapbox.geojson.Feature
import com.mapbox.mapboxsdk.annotations.MarkerOptions

data class MarkerAndFeatures(
    val markerOptions: MarkerOptions,
    val feature: Feature,
    val shape: Feature?
)
