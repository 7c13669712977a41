/*
 * Returns the MapboxMap held by a MapAndGeoJsonSource, doing the same as
 * MapAndGeoJsonSourceMapGetter.
 */
package com.galrotro.maps.mapbox.hybrid

import com.mapbox.mapboxsdk.maps.MapboxMap

private object MapAndGeoJsonSourceMapGetter2: (MapAndGeoJsonSource) -> MapboxMap {
  override fun invoke(mapMarkerSource: MapAndGeoJsonSource) = mapMarkerSource.map
}
