/*
 * Reads the feature's "mk" string property, which serves as its marker key.
 */
package com.galrotro.maps.mapbox.event

import com.mapbox.geojson.Feature

internal object SelectedFeatureMarkerKey : (Feature) -> String? {
    override fun invoke(selectedFeature: Feature): String? = selectedFeature.getStringProperty("mk")
}
