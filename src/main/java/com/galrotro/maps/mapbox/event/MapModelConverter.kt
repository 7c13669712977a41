/*
 * Builds Mapbox point features for listing buckets and reuses Point, Feature and JsonPrimitive
 * instances through three caches that last as long as the converter. Features are cached per key
 * and bucket, and points per MapPoint, so repeated calls return the same objects. The caches are
 * never cleared.
 */
package com.galrotro.maps.mapbox.event

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.galrotro.maps.model.listing.MapDealQualityBucket
import com.galrotro.maps.model.map.ListingBucketMeta
import com.galrotro.maps.model.map.MapPoint
import java.util.HashMap

/**
 * Helper class to convert map model classes into mapbox geojson objects.
 *
 * Points, features and bucket primitives are cached and shared between calls.
 */
internal class MapModelConverter {
    private val pointCache = HashMap<MapPoint, Point>()

    private val featureCache = HashMap<String, FeatureMap>()

    private val bucketCache = HashMap<MapDealQualityBucket, JsonPrimitive>()

    fun featureForType(key: String, point: Point, bucket: MapDealQualityBucket, detail: JsonPrimitive): Feature {
        val featureMap = featureCache.getOrPut(key) { FeatureMap(key) }

        // A cached feature is returned as is, so point and detail take effect only the first time
        // a given key and bucket pair is seen.
        var feature = featureMap[bucket]
        if (feature == null) {
            val properties = JsonObject().apply {
                add("mk", featureMap.keyPrimitive)
                // Stores the ordinal of the bucket's apiBucket, not of the map bucket itself.
                add("bucket", bucketCache.getOrPut(bucket) { JsonPrimitive(bucket.apiBucket.ordinal) })
                add("detail", detail)
            }
            feature = Feature.fromGeometry(point, properties, key)
            featureMap[bucket] = feature
        }

        return feature
    }

    fun pointFromListingBucketMeta(value: ListingBucketMeta?): Point? {
        val center = value?.center
        if (center == null) {
            return null
        }

        return pointCache.getOrPut(center) {
            Point.fromLngLat(center.longitude, center.latitude)
        }
    }

    /**
     * Starts with room for one entry at load factor 1.
     */
    private class FeatureMap(key: String) : HashMap<MapDealQualityBucket, Feature>(1, 1f) {
        /**
         * All features under one key share this single primitive.
         */
        val keyPrimitive = JsonPrimitive(key)
    }

    companion object {
        val TYPE_SECTION = JsonPrimitive("section")
        val TYPE_ROW = JsonPrimitive("row")
    }
}
