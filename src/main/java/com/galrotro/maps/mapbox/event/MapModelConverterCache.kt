/*
 * Converts row, section and zone keys with a deal-quality bucket into GeoJSON point features, and
 * listing bucket metas into points, memoizing both. Every row, section and zone call funnels into
 * featureForType, which caches by key and then by bucket, and the key and bucket JSON primitives
 * are shared across features. No cache is ever cleared, so one instance grows with each distinct
 * key it sees.
 */
package com.galrotro.maps.mapbox.event

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.galrotro.maps.model.listing.MapDealQualityBucket
import com.galrotro.maps.mapbox.hybrid.HybridMapModelConverter
import com.galrotro.maps.model.map.HybridListingBucketMeta
import com.galrotro.maps.model.map.MapPoint

internal class MapModelConverterCache : HybridMapModelConverter {

    /**
     * Keyed by a meta's center; equal centers return the same Point.
     */
    private val pointCache = HashMap<MapPoint, Point>()
    /**
     * Keyed by key alone, not by type: a featureForSection call after featureForRow with the same
     * key and bucket returns the row feature.
     */
    private val featureCache = HashMap<String, FeatureMap>()
    private val bucketCache = HashMap<MapDealQualityBucket, JsonPrimitive>()

    override fun featureForRow(rowKey: String, center: Point, bucket: MapDealQualityBucket): Feature =
        featureForType(rowKey, center, bucket, TYPE_ROW)

    override fun featureForSection(sectionKey: String, center: Point, bucket: MapDealQualityBucket): Feature =
        featureForType(sectionKey, center, bucket, TYPE_SECTION)

    override fun featureForZone(zoneKey: String, center: Point, bucket: MapDealQualityBucket): Feature =
        featureForType(zoneKey, center, bucket, TYPE_ZONE)

    // Features are cached per key and bucket so repeated conversions reuse the same instances
    private fun featureForType(key: String, center: Point, bucket: MapDealQualityBucket, type: JsonPrimitive): Feature {
        // On a hit the center passed in is ignored, so the first center for a key and bucket
        // sticks. A miss builds a feature whose id is the key, e.g. key "A", a bucket whose
        // apiBucket ordinal is 2 and type row give mk "A", bucket 2 and detail "row".
        val featureMap = featureCache.getOrPut(key) { FeatureMap(key) }
        return featureMap[bucket] ?: Feature.fromGeometry(
            center,
            JsonObject().apply {
                add("mk", featureMap.keyPrimitive)
                add("bucket", bucketCache.getOrPut(bucket) { JsonPrimitive(bucket.apiBucket.ordinal) })
                add("detail", type)
            },
            key
        )!!.also { featureMap[bucket] = it }
    }

    override fun pointFromListingBucketMeta(meta: HybridListingBucketMeta?): Point? {
        val center = meta?.center ?: return null
        return pointCache[center] ?: Point.fromLngLat(center.longitude, center.latitude).also { pointCache[center] = it }
    }

    /**
     * Starts with capacity 1 and load factor 1, so adding a second bucket for the same key
     * triggers a resize.
     */
    class FeatureMap(key: String) : HashMap<MapDealQualityBucket, Feature>(1, 1f) {

        /**
         * Built once per key and added as "mk" to every feature of that key.
         */
        val keyPrimitive = JsonPrimitive(key)

        override fun remove(key: MapDealQualityBucket, value: Feature): Boolean = super.remove(key, value)
    }

    companion object {
        private val TYPE_SECTION = JsonPrimitive("section")
        private val TYPE_ROW = JsonPrimitive("row")
        private val TYPE_ZONE = JsonPrimitive("zone")
    }
}
