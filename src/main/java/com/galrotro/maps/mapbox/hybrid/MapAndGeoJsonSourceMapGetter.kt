/*
 * Returns the MapboxMap held by a MapAndGeoJsonSource, for use where a function is expected.
 */
package com.galrotro.maps.mapbox.hybrid

import com.mapbox.mapboxsdk.maps.MapboxMap

private object MapAndGeoJsonSourceMapGetter: (MapAndGeoJsonSource) -> MapboxMap {
  override fun invoke(mapMarkerSource: MapAndGeoJsonSource) = mapMarkerSource.map
}
