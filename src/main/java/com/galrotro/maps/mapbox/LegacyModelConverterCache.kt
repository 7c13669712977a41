/*
 * Holds hash maps for points, per-key FeatureMaps and legacy deal-quality bucket primitives, plus
 * shared section, row and zone type primitives. The class implements LegacyMapModelConverter and
 * declares no methods of its own.
 */
package com.galrotro.maps.mapbox

import com.google.gson.JsonPrimitive
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.galrotro.maps.model.listing.LegacyDealQualityBucket

internal class LegacyModelConverterCache : LegacyMapModelConverter {

    private val pointCache = HashMap<Any, Point>()
    private val featureCache = HashMap<String, FeatureMap>()
    private val bucketCache = HashMap<LegacyDealQualityBucket, JsonPrimitive>()

    /**
     * Maps each legacy deal-quality bucket to a Feature, with one such map per key in
     * featureCache.
     */
    class FeatureMap : HashMap<LegacyDealQualityBucket, Feature>() {
        override fun remove(key: LegacyDealQualityBucket, value: Feature): Boolean = super.remove(key, value)
    }

    companion object {
        private val TYPE_SECTION = JsonPrimitive("section")
        private val TYPE_ROW = JsonPrimitive("row")
        private val TYPE_ZONE = JsonPrimitive("zone")
    }
}
