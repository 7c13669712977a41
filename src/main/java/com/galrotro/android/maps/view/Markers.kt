/*
 * Bundles a GeoJSON feature collection with a BucketLookup in one data class whose equality
 * compares both.
 */
package com.galrotro.android.maps.view

import com.mapbox.geojson.FeatureCollection
import com.galrotro.android.maps.core.BucketLookup

data class Markers(
    val featureCollection: FeatureCollection,
    val bucketLookup: BucketLookup,
)
