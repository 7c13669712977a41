/*
 * Reads the "mk" string property of a GeoJSON feature as a nullable marker key.
 */
package com.galrotro.maps.mapbox.hybrid

import com.mapbox.geojson.Feature

private object FeatureMarkerKeyGetter: (Feature) -> String? {
  override fun invoke(feature: Feature) =
    feature.getStringProperty("mk")
}
