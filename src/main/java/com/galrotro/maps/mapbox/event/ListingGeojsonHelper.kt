/*
 * Turns listing bucket metadata into Mapbox GeoJSON polygon features, and orders features by how
 * close their center lies to a tapped point. The polygon builder writes the map key and detail
 * level into the feature properties, and also the deal-quality bucket when a listing is given. The
 * sorter uses the centerPoint extension to find each feature's center.
 */
package com.galrotro.maps.mapbox.event

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.galrotro.maps.model.listing.MapDealQualityBucket
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.maps.model.map.ListingBucketMeta
import kotlin.math.sqrt

internal object ListingGeojsonHelper {
    /**
     * Create a [Feature] of type Polygon from the shape of the supplied [ListingBucketMeta].
     */
    @JvmStatic
    fun buildPolygonFeature(meta: ListingBucketMeta?, listing: Listing?): Feature? {
        if (meta == null) return null
        val shape = meta.shape
        // A null or empty shape yields no feature, so callers must handle null even when meta is
        // non-null.
        if (shape.isNullOrEmpty()) return null

        // Each shape section becomes one polygon ring, and null points are dropped; Point takes
        // longitude before latitude.
        val coords = shape.map { section ->
            section.mapNotNull { point -> point?.let { Point.fromLngLat(it.longitude, it.latitude) } }
        }
        val properties = JsonObject().apply {
            val mapKey = when (meta) {
                is ListingBucketMeta.Row -> meta.mapKey
                is ListingBucketMeta.Section -> meta.sectionKey
                is ListingBucketMeta.Zone -> meta.zoneKey
            }
            add("mk", JsonPrimitive(mapKey))
            listing?.let {
                // A PRIME bucket on the meta overrides the listing's own deal quality. Otherwise
                // the listing's bucket is mapped, for example GOOD stays GOOD.
                val bucket = if (meta.bucket == MapDealQualityBucket.PRIME) {
                    MapDealQualityBucket.PRIME
                } else {
                    it.dealQuality.bucket.toMapDealQualityBucket()
                }
                // The bucket is stored as its enum ordinal, so reordering MapDealQualityBucket
                // changes the stored values.
                add("bucket", JsonPrimitive(bucket.ordinal))
                add("colorRes", JsonPrimitive(bucket.rgbColorRes))
            }
            val detail = when (meta) {
                is ListingBucketMeta.Row -> "row"
                is ListingBucketMeta.Section -> "section"
                is ListingBucketMeta.Zone -> "zone"
            }
            add("detail", JsonPrimitive(detail))
        }

        return Feature.fromGeometry(Polygon.fromLngLats(coords), properties)
    }

    /**
     * Sorts the features by the distance of their center to the tapped [point]; features without a center go last.
     */
    @JvmStatic
    fun sortFeaturesByTappedPoint(features: List<Feature>, point: Point): List<Feature> {
        // Distance is plain Euclidean in degrees, not geographic: a center at (1,1) and a tap at
        // (0,0) give about 1.414. Features with no center get MAX_VALUE and land last, and
        // sortedBy is stable, so ties keep their input order.
        return features.sortedBy { feature ->
            val center = feature.geometry()?.centerPoint()
            if (center != null) {
                val dLng = center.longitude() - point.longitude()
                val dLat = center.latitude() - point.latitude()
                sqrt(dLat * dLat + dLng * dLng)
            } else {
                Double.MAX_VALUE
            }
        }
    }
}
