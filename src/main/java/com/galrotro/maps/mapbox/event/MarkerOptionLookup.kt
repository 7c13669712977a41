/*
 * Looks up the selected marker key in the marker data mapping and returns None when the key is
 * absent or maps to null.
 */
package com.galrotro.maps.mapbox.event

import arrow.core.Option
import arrow.core.toOption

internal object MarkerOptionLookup : (Pair<String, Map<String, Any?>>) -> Option<Any?> {
    override fun invoke(selectedMarkerKeyToFeatureCollectionPairPair: Pair<String, Map<String, Any?>>): Option<Any?> {
        val markerKey = selectedMarkerKeyToFeatureCollectionPairPair.first
        val markerDataMapping = selectedMarkerKeyToFeatureCollectionPairPair.second

        return markerDataMapping[markerKey].toOption()
    }
}
