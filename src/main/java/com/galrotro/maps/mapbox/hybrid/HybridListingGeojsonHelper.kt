/*
 * Converts a listing bucket's shape metadata into a GeoJSON polygon feature for the map. The
 * feature is tagged with the bucket's key and its level (row, section or zone), and, when a
 * listing is given, with its deal-quality bucket and colour resource.
 */
package com.galrotro.maps.mapbox.hybrid

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.maps.model.listing.MapDealQualityBucket
import com.galrotro.maps.model.map.HybridListingBucketMeta

object HybridListingGeojsonHelper {

    @JvmOverloads
    @JvmStatic
    fun buildPolygonFeature(
        bucketMeta: HybridListingBucketMeta?,
        listing: Listing?
    ): Feature? {
        // Returns null when there is no metadata or its shape is null or empty, so callers get no
        // feature instead of an empty polygon.
        val meta = bucketMeta?.takeIf { !it.shape.isNullOrEmpty() } ?: return null

        // Each inner list becomes one ring. Points missing either latitude or longitude are
        // dropped, so a ring can end up shorter or empty.
        val coordinates: MutableList<MutableList<Point>> = meta.shape.orEmpty()
            .map { mapGroup ->
                mapGroup.map { mapPoint ->
                    val lat = mapPoint?.latitude

                    mapPoint?.longitude
                        ?.let { lng ->
                            lat?.let { Point.fromLngLat(lng, lat) }
                        }
                }.filterNotNull().toMutableList()
            }.toMutableList()

        val properties = JsonObject()
        val id = when (meta) {
            is HybridListingBucketMeta.Row -> meta.mapKey
            is HybridListingBucketMeta.Section -> meta.sectionKey
            is HybridListingBucketMeta.Zone -> meta.zoneKey
        }

        properties.add(
            "mk",
            JsonPrimitive(id)
        )

        // deal quality info is only added when a listing is given
        if (listing != null) {
            // A PRIME bucket on the metadata wins over the listing's own quality; any other
            // metadata bucket is replaced by the listing's mapped bucket.
            val bucket = meta.bucket.takeIf { bucket -> bucket == MapDealQualityBucket.PRIME }
                ?: listing.dealQuality.bucket.toMapDealQualityBucket()

            // Stored as the enum ordinal, so reordering MapDealQualityBucket changes the values
            // written here.
            properties.add("bucket", JsonPrimitive(bucket.ordinal))
            properties.add("colorRes", JsonPrimitive(bucket.rgbColorRes))
        }

        val detailType = when (meta) {
            is HybridListingBucketMeta.Row -> "row"
            is HybridListingBucketMeta.Section -> "section"
            is HybridListingBucketMeta.Zone -> "zone"
        }

        properties.add("detail", JsonPrimitive(detailType))

        return Feature.fromGeometry(Polygon.fromLngLats(coordinates), properties)
    }
}
