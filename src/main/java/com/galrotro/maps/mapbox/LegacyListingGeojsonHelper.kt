package com.galrotro.maps.mapbox

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.galrotro.maps.model.listing.DealQualityBucket
import com.galrotro.maps.model.listing.LegacyDealQualityBucket
import com.galrotro.maps.model.listing.LegacyListing
import com.galrotro.maps.model.map.LegacyListingBucketMeta

/**
 * Builds the GeoJSON features of legacy bucket metas; instances carry no state.
 */
class LegacyListingGeojsonHelper {
    companion object {
        /**
         * The bucket meta's outline as a polygon, or null when it has no shape. It carries the map
         * key ("mk") and what it outlines ("detail": zone, row or section); with a listing, also the
         * deal-quality bucket by number and its color (a PRIME meta stays PRIME, others take the
         * listing's own bucket).
         */
        @JvmStatic
        fun buildPolygonFeature(bucketMeta: LegacyListingBucketMeta, listing: LegacyListing?): Feature? {
            val shape = bucketMeta.shape?.takeIf { it.isNotEmpty() } ?: return null
            val coordinates = shape.map { ring -> ring.map { Point.fromLngLat(it.longitude, it.latitude) } }

            val properties = JsonObject()
            properties.addProperty("mk", bucketMeta.mapKey)
            if (listing != null) {
                val bucket = if (bucketMeta.bucket == LegacyDealQualityBucket.PRIME) {
                    LegacyDealQualityBucket.PRIME.ordinal
                } else {
                    listing.dealQuality.bucket
                }
                properties.add("bucket", JsonPrimitive(bucket))
                DealQualityBucket.entries.getOrNull(bucket)?.let { properties.add("colorRes", JsonPrimitive(it.rgbColorRes)) }
            }
            val detail = when {
                bucketMeta.zone != null -> "zone"
                bucketMeta.row != null -> "row"
                else -> "section"
            }
            properties.add("detail", JsonPrimitive(detail))

            return Feature.fromGeometry(Polygon.fromLngLats(coordinates), properties)
        }
    }
}
