package com.galrotro.maps.mapbox.event

import com.mapbox.geojson.Feature
import com.mapbox.mapboxsdk.annotations.MarkerOptions

/**
 * Describes a Marker and its associated features
 *
 * @property markerOptions describes a marker (pin) on the map
 * @property feature GeoJSON feature associated with the marker
 * @property shape optional GeoJSON feature describing the shape drawn on the map
 */
internal data class MarkerAndFeatures(
        @JvmField val markerOptions: MarkerOptions,
        @JvmField val feature: Feature,
        @JvmField val shape: Feature?
)
