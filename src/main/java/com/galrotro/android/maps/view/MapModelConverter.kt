/*
 * Builds GeoJSON Features and Points for map markers and memoizes them in private HashMaps that
 * nothing here clears. featureForType keys Features by source id, then by bucket, so each pair
 * yields one shared Feature object; pointFromListingBucketMeta reuses one Point per center.
 */
package com.galrotro.android.maps.view

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.galrotro.android.maps.core.ListingBucketMeta
import com.galrotro.domain.common.model.listings.DealQualityBucket
import com.galrotro.domain.common.model.maps.MapPoint

/**
 * Builds [Feature]s from [Point] and [DealQualityBucket] properties, caching them.
 */
class MapModelConverter {
    companion object {
        /** GeoJSON property types */
        @JvmField
        val TYPE_SECTION = JsonPrimitive("section")
        @JvmField
        val TYPE_ROW = JsonPrimitive("row")
    }

    private val pointCache = HashMap<MapPoint, Point>()

    /**
     * Features of one source id, keyed by [DealQualityBucket].
     */
    private class FeatureMap(Capacity: Int, LoadFactor: Float) : HashMap<DealQualityBucket, Feature>(Capacity, LoadFactor) {
        // Created once per source id and reused as the "mk" property of every Feature in this map.
        var keyPrimitive: JsonPrimitive? = null
    }
    private val featureCache = HashMap<String, FeatureMap>()

    private val bucketCache = HashMap<DealQualityBucket, JsonPrimitive>()
    /**
     * A cache hit returns the Feature first built for this sourceId and bucket; a later point or
     * geoJsonType is ignored.
     */
    fun featureForType(
        // @formatter:off
        sourceId: String,
        point: Point,
        bucket: DealQualityBucket,
        geoJsonType: JsonPrimitive,
        // @formatter:on
    ): Feature {
        var featureMap = featureCache[sourceId]
        if (featureMap == null) {
            // Starts sized for one bucket per source id and grows as more buckets arrive.
            featureMap = FeatureMap(1, 1f)
            featureMap.keyPrimitive = JsonPrimitive(sourceId)
            featureCache[sourceId] = featureMap
        }

        var feature = featureMap[bucket]
        if (feature == null) {
            val properties = JsonObject()
            properties.add("mk", featureMap.keyPrimitive) // "mk" = map key
            properties.add(
                "bucket", bucketCache[bucket] ?: run {
                    // Stores the enum ordinal, so reordering DealQualityBucket constants changes
                    // the written values.
                    val primitive = JsonPrimitive(bucket.ordinal)
                    bucketCache[bucket] = primitive
                    primitive
                },
            )
            properties.add("detail", geoJsonType)
            feature = Feature.fromGeometry(point, properties, sourceId)
            featureMap[bucket] = feature
        }
        return feature
    }

    /**
     * Returns the cached [Point] for the center of [meta], or null if there is none.
     */
    fun pointFromListingBucketMeta(
        meta: ListingBucketMeta?,
    ): Point? {
        // A null meta or a missing center returns null before the cache is touched.
        val center = meta?.center ?: return null

        // Equal MapPoint centers share one cached Point.
        var point = pointCache[center]
        if (point == null) {
            point = Point.fromLngLat(center.longitude, center.latitude)
            pointCache[center] = point
        }
        return point
    }
}
