/*
 * Maps a listing to its highlighted map form: a point feature tagged with a deal-quality bucket, a
 * price-labelled marker, and an optional section polygon. The bucket metadata comes from the
 * triple's first element, using a key chosen by the seating chart type in its third element; the
 * second element is not read. When no metadata matches, the result is None, so callers can drop
 * listings that cannot be placed.
 */
package com.galrotro.maps.mapbox

import android.graphics.Bitmap
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.mapbox.geojson.Feature
import com.mapbox.mapboxsdk.annotations.IconFactory
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.geometry.LatLng
import com.galrotro.maps.model.listing.LegacyDealQualityBucket
import com.galrotro.maps.model.listing.LegacyListing
import com.galrotro.maps.model.map.LegacyListingBucketMeta
import com.galrotro.maps.model.util.LegacySeatingChartType

internal class ListingHighlightMapper(
    private val view: GalroTroMapView,
    private val triple: Triple<Map<String, LegacyListingBucketMeta>, *, LegacySeatingChartType>
) : Function1<LegacyListing, Option<Triple<Feature, MarkerOptions, Feature?>>> {

    override fun invoke(listing: LegacyListing): Option<Triple<Feature, MarkerOptions, Feature?>> {
        val bucketMetaMap = triple.first
        val seatingChartType = triple.third

        // Ordinal 0 looks up by parsed section only. Every other ordinal tries rowMapKey first and
        // falls back to the section.
        val bucketMeta = when (seatingChartType.ordinal) {
            0 -> {
                bucketMetaMap[listing.parsedMapKey?.section]
            }
            1 -> {
                // Fall back to the section when no bucket matches the row map key
                bucketMetaMap[listing.rowMapKey] ?: run {
                    bucketMetaMap[listing.parsedMapKey?.section]
                }
            }
            else -> {
                // Fall back to the section when no bucket matches the row map key
                bucketMetaMap[listing.rowMapKey] ?: run {
                    bucketMetaMap[listing.parsedMapKey?.section]
                }
            }
        }

        return if (bucketMeta != null) {
            // Also used as the feature id, so listing 42 gives "highlighted:42".
            val markerId = "highlighted:${listing.id}"
            val context = view.context
            val mapModelConverter = view.mapModelConverter
            val pricingHelper = view.pricingHelper

            val point = mapModelConverter.pointFromListingBucketMeta(bucketMeta)
            val pointBucket = bucketMeta.bucket

            // A PRIME bucket on the metadata overrides the listing's own deal-quality bucket. Any
            // other metadata bucket defers to the listing's value.
            val personalizedBucket: LegacyDealQualityBucket =
                if (pointBucket === LegacyDealQualityBucket.PRIME) pointBucket else listing.dealQualityBucket

            val properties = JsonObject()
            properties.add("bucket", JsonPrimitive(personalizedBucket.bucket))
            val feature = Feature.fromGeometry(point, properties, markerId)

            // A shared 1x1 placeholder icon, created on first use
            synchronized(LegacyMarkerHelper::class.java) {
                // Checked while holding the lock on LegacyMarkerHelper's class, so concurrent
                // mappers create the icon at most once.
                if (LegacyMarkerHelper.CACHED_ICON == null) {
                    LegacyMarkerHelper.CACHED_ICON = IconFactory.getInstance(context)
                        .fromBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
                }
            }

            val pricing = LegacyMarkerHelper.CURRENCY_FORMATTER.get().format(pricingHelper.getLegacyListingPrice(listing))
            // The formatted price becomes the snippet and the listing map key becomes the title.
            // The marker sits at the bucket center, taken from the metadata rather than from the
            // feature point.
            val marker = MarkerOptions()
                .snippet(pricing)
                .title(listing.mapKeyString)
                .icon(LegacyMarkerHelper.CACHED_ICON)
                .position(LatLng(bucketMeta.center.latitude, bucketMeta.center.longitude))

            // Can be null. In that case the result is still Some, with a null third element.
            val polygonFeature = LegacyListingGeojsonHelper.buildPolygonFeature(bucketMeta, listing)

            Some(Triple(feature, marker, polygonFeature))
        } else {
            None
        }
    }
}
