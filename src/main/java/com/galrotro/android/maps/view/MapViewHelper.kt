/*
 * Mapbox map helper, exposed to Java as static methods of MapViewHelper.
 */
@file:JvmName("MapViewHelper")

package com.galrotro.android.maps.view

import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs

/**
 * Clears the [source] from any features.
 */
public fun MapboxMap.clearSource(source: String) {
    // Does nothing when no style is loaded, or when the source is absent or not a GeoJsonSource.
    style?.getSourceAs<GeoJsonSource>(source)
        ?.featureCollection(FeatureCollection.fromFeatures(ArrayList()))
}
