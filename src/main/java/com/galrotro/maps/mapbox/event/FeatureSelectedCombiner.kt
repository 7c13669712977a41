package com.galrotro.maps.mapbox.event

// Pairs the selected marker key with the marker data mapping
public object FeatureSelectedCombiner : (Array<Any>) -> Pair<String, Map<String, Any?>> {
    /**
     * inputs[0] must be a String and inputs[1] a Map, or the casts throw.
     */
    override fun invoke(inputs: Array<Any>): Pair<String, Map<String, Any?>> {
        val markerKey = inputs[0] as String
        val featureCollectionPair = inputs[1] as Map<String, Any?>

        return Pair(markerKey, featureCollectionPair)
    }
}
