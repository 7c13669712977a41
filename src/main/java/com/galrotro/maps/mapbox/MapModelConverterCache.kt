/*
 * Builds Mapbox points and GeoJSON features and memoizes them in plain hash maps, so repeated
 * requests return the same instances. Points are cached by the meta's center. Features are cached
 * first by key and then by deal quality bucket. Row, section and zone requests all go through
 * featureForType, share one feature cache and differ only in their detail property. Nothing is
 * evicted, and the maps are not synchronized.
 */
package com.galrotro.maps.mapbox

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.galrotro.maps.model.listing.DealQualityBucket
import com.galrotro.maps.model.map.ListingBucketMeta
import com.galrotro.maps.model.map.MapPoint

class MapModelConverterCache: MapModelConverter {

    /**
     * Keyed by MapPoint equality, so equal centers map to one Point instance.
     */
    private val pointCache = hashMapOf<MapPoint, Point>()
    private val featureCache = hashMapOf<String, FeatureMap>()

    /**
     * Holds one JsonPrimitive per bucket, shared by the properties of every feature with that
     * bucket.
     */
    private val bucketCache = hashMapOf<DealQualityBucket, JsonPrimitive>()

    override fun pointFromListingBucketMeta(meta: ListingBucketMeta?): Point? {
        val listingKey = meta?.center

        // A null meta or a null center both fall through to return null.
        if (listingKey != null) {
            // For example, two metas with equal centers call fromLngLat once, and the second call
            // gets the cached Point.
            return pointCache[listingKey] ?: Point
                .fromLngLat(
                    listingKey.longitude,
                    listingKey.latitude,
                )
                .also { pointCache[listingKey] = it }
        }

        return null
    }

    /** Per-key cache of features, one per deal quality bucket. */
    class FeatureMap(key: String): HashMap<DealQualityBucket, Feature>(1, 1F) {
        /**
         * Built once per key, so every feature for that key shares this primitive as its mk
         * property.
         */
        val keyPrimitive = JsonPrimitive(key)

        /**
         * These overrides only delegate to HashMap and add no behavior.
         */
        override fun containsKey(key: DealQualityBucket): Boolean {
            return super.containsKey(key)
        }
        override fun get(key: DealQualityBucket): Feature? {
            return super.get(key)
        }
        override fun getOrDefault(key: DealQualityBucket, defaultValue: Feature): Feature {
            return super.getOrDefault(key, defaultValue)
        }
        override fun remove(key: DealQualityBucket): Feature? {
            return super.remove(key)
        }
    }

    override fun featureForRow(rowKey: String, center: Point, bucket: DealQualityBucket): Feature {
        return featureForType(rowKey, center, bucket, TYPE_ROW)
    }

    override fun featureForSection(sectionKey: String, center: Point, bucket: DealQualityBucket): Feature {
        return featureForType(sectionKey, center, bucket, TYPE_SECTION)
    }

    private fun featureForType(typeKey: String, point: Point, dealQuality: DealQualityBucket, type: JsonPrimitive): Feature {
        // The outer map is keyed by the key string alone, whatever the type is.
        val map = featureCache.getOrPut(typeKey) { FeatureMap(typeKey) }

        // On a miss this builds the mk, bucket and detail properties and uses the given point as
        // the geometry. Later hits for the same key and bucket return that feature and ignore the
        // point argument.
        return map.getOrPut(dealQuality) {
            val props = JsonObject().apply {
                add("mk", map.keyPrimitive)
                add("bucket", bucketCache.getOrPut(dealQuality) { JsonPrimitive(dealQuality.bucket) })
                add("detail", type)
            }
            // The feature id is the key, so features for different buckets of one key share an id.
            Feature.fromGeometry(
                /* geometry = */ point,
                /* properties = */ props,
                /* id = */ typeKey
            )
        }
    }

    override fun featureForZone(zoneKey: String, center: Point, bucket: DealQualityBucket): Feature {
        return featureForType(zoneKey, center, bucket, TYPE_ZONE)
    }

    companion object {
        private val TYPE_SECTION = JsonPrimitive("section")
        private val TYPE_ROW = JsonPrimitive("row")
        private val TYPE_ZONE = JsonPrimitive("zone")
    }
}
