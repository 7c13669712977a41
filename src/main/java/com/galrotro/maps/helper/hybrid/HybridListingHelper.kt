/*
 * Turns a flat list of listings into map features for a hybrid seating chart, and separately
 * collapses listings that share a group key. getSeatingChartBuckets groups listings with the
 * private bucket extension and gives each group a deal-quality bucket through
 * determineBucketForFeature, which depends on determineSelectedListing. It then matches each group
 * to shapes and centers in MapGeometryResponse. If any zone matches, only zones are returned;
 * otherwise sections and rows are built from the same listings. The object holds no state, so
 * every call depends only on its arguments.
 */
package com.galrotro.maps.helper.hybrid

import com.galrotro.android.api.listings.model.DealQualityBucket
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.api.listings.model.ListingsPackage
import com.galrotro.android.contract.Logger
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.maps.helper.PricingHelper
import com.galrotro.maps.mapbox.hybrid.toMapDealQualityBucket
import com.galrotro.maps.model.map.HybridListingBucketMeta
import com.galrotro.maps.model.map.MapPoint
import com.galrotro.maps.model.response.MapGeometryResponse
import com.galrotro.maps.model.util.hybrid.HybridBucket
import com.galrotro.maps.model.util.hybrid.HybridBucketInterface
import com.galrotro.maps.model.util.hybrid.HybridSeatingChart
import java.math.BigDecimal
import kotlin.jvm.JvmStatic

public object HybridListingHelper {

    /**
     * Picks the representative listing, then maps it in a fixed order of precedence: AMAZING, then
     * Prime as PRIME, then Vip or VipNonSgo as PACKAGE, then the listing's own bucket. An empty
     * list has no selected listing, so it falls through to NONE.
     */
    private fun determineBucketForFeature(geometryAccumulator: List<Listing>): DealQualityBucket {
        val selectedGroupListing = determineSelectedListing(geometryAccumulator)

        // Amazing deals take precedence
        return if (selectedGroupListing?.dealQuality?.bucket == DealQualityBucket.AMAZING) {
            DealQualityBucket.AMAZING
        }

        // Prime packages
        else if (selectedGroupListing?.priceType?.packagePriceType == ListingsPackage.PackagePriceType.Prime) {
            DealQualityBucket.PRIME
        }

        // VIP packages
        else if (selectedGroupListing?.priceType?.packagePriceType == ListingsPackage.PackagePriceType.Vip ||
            selectedGroupListing?.priceType?.packagePriceType == ListingsPackage.PackagePriceType.VipNonSgo
        ) {
            DealQualityBucket.PACKAGE
        }

        // Default style
        else {
            selectedGroupListing?.dealQuality?.bucket ?: DealQualityBucket.NONE
        }
    }

    /**
     * Groups the receiver by keyFactory and drops listings whose key is null. It builds one bucket
     * per group and sorts the result by each bucket's natural ordering. Groups keep the order in
     * which their keys first appear before that sort.
     */
    private fun <K : Any> List<Listing>.bucket(
        pricingHelper: PricingHelper,
        keyFactory: (Listing) -> K?,
        bucketFactory: (bestListingPrice: BigDecimal, key: K, listingsForFeature: List<Listing>) -> HybridBucketInterface,
    ): List<HybridBucketInterface> {
        val groupedFeature = this.groupBy { listing ->
            keyFactory(listing)
        }.filterKeys { listingKey ->
            listingKey != null
        }.mapValues { (listingKey, listingsForFeature) ->

            // Highest listing price for the feature, never below Long.MAX_VALUE
            var bestListingPrice = BigDecimal(Long.MAX_VALUE)
            for (i in listingsForFeature.lastIndex downTo 0) {
                val listing = listingsForFeature[i]
                val price = pricingHelper.getListingPrice(listing)
                bestListingPrice = price.coerceAtLeast(bestListingPrice)
            }

            // filterKeys has already removed the null key, so the non-null assertion cannot throw
            // here.
            bucketFactory(bestListingPrice, listingKey!!, listingsForFeature)
        }

        // Sort by the bucket in ascending order
        return groupedFeature.values.sortedWith { left, right ->
            compareValues(left.bucket, right.bucket)
        }
    }

    /**
     * When displaying a listings, this method will determine the "best" listing to show given various factors.
     * This generally how to determine the best listing to focus on for multi listing seats.
     */
    public fun determineSelectedListing(
        featureListings: List<Listing>,
    ): Listing? {
        // Picks the listing with the highest absolute deal quality, taking the first on ties. This
        // is null only for an empty list.
        var selectedListing: Listing? = featureListings.maxByOrNull {
            it.dealQuality.absolute
        }

        // Takes the first Prime and the first Vip listing in list order. VipNonSgo is not looked
        // for here.
        val listingPrime = featureListings.firstOrNull {
            it.priceType?.packagePriceType == ListingsPackage.PackagePriceType.Prime
        }

        val listingVip = featureListings.firstOrNull {
            it.priceType?.packagePriceType == ListingsPackage.PackagePriceType.Vip
        }

        // A null selection also counts as not AMAZING. Prime wins over Vip. For example, if the
        // top-scoring listing has a non-AMAZING bucket and the list holds one Vip and one Prime
        // listing, the Prime listing is returned even if its score is lower.
        if (selectedListing?.dealQuality?.bucket != DealQualityBucket.AMAZING) {
            // if the selected listing isn't an amazing deal, fall back onto Prime, or VIP packages
            if (listingPrime != null) {
                selectedListing = listingPrime
            } else if (listingVip != null) {
                selectedListing = listingVip
            }
        }

        return selectedListing
    }

    /**
     * Buckets the listings into zones, sections and rows
     * that will be used to draw the Hybrid style map for a seating chart
     */
    public fun getSeatingChartBuckets(
        pricingHelper: PricingHelper,
        listings: List<Listing>,
        mapGeometry: MapGeometryResponse,
        logger: Logger,
    ): HybridSeatingChart {

        // 1. Bucket all listings into zones
        // This will take all zone listings with similar deal quality, and put them into their associated bucket
        val zoneBuckets = listings.bucket(
            pricingHelper = pricingHelper,
            keyFactory = { listing ->
                listing.mapKey?.section
            },
            bucketFactory = { _, key, listingsForFeature ->
                HybridBucket.Zone(
                    mapKeyString = listingsForFeature.first().mapKey?.rawString,
                    zoneKey = listingsForFeature.first().mapKey?.section!!,
                    bucket = determineBucketForFeature(listingsForFeature),
                    listings = listingsForFeature,
                )
            },
        ) as List<HybridBucket.Zone>

        // 2. Convert the buckets into map points
        val zonePoints = zoneBuckets.mapNotNull { bucket ->
            mapGeometry.zones[bucket.zoneKey]?.let { zone ->
                HybridListingBucketMeta.Zone(
                    zoneKey = bucket.zoneKey,
                    center = zone.points.firstOrNull()?.firstOrNull(),
                    shape = zone.points,
                    listings = bucket.listings,
                    bucket = bucket.bucket.toMapDealQualityBucket(),
                )
            }
        }

        // 3. If we have zones, lets return right now
        if (zonePoints.isNotEmpty()) {
            // Zones take priority, so sections and rows are never computed once any zone key is
            // found in the geometry.
            return HybridSeatingChart(
                zones = zonePoints,
            )
        }

        // 4. Bucket all listings into sections
        // This will take all listings with similar deal quality, and put them into their associated bucket
        val sectionBuckets: List<HybridBucket.Section> = listings.bucket(
            pricingHelper = pricingHelper,
            keyFactory = { listing ->
                listing.mapKey?.section
            },
            bucketFactory = { _, key, listingsForFeature ->
                HybridBucket.Section(
                    mapKey = listingsForFeature.first().mapKey,
                    sectionKey = key,
                    bucket = determineBucketForFeature(listingsForFeature),
                    listings = listingsForFeature,
                )
            },
        ) as List<HybridBucket.Section>

        // A section point needs a non-null key, a matching section in the geometry, and a center
        // for that section. If any of these is missing, the bucket is logged and dropped, so the
        // result can be shorter than sectionBuckets.
        val sectionPoints = sectionBuckets.mapNotNull { sectionBucket ->
            val mapKey = sectionBucket.sectionKey
            val section = if (mapKey != null) mapGeometry.sections[mapKey] else null
            val center = section?.center

            if (mapKey != null && section != null && center != null) {
                HybridListingBucketMeta.Section(
                    sectionKey = mapKey,
                    center = center,
                    shape = section.points,
                    listings = sectionBucket.listings,
                    bucket = sectionBucket.bucket.toMapDealQualityBucket(),
                )
            } else {
                logger.w(tag = "ListingHelper", message = "Warning: Unable to create MapPoint from SectionBucketPair: $sectionBucket")
                null
            }
        }

        // 6. Bucket all listings into rows
        // This will take all zone listings with similar deal quality, and put them into their associated bucket, and sort them
        val rowBuckets: List<HybridBucket.Row> = listings.bucket(
            pricingHelper = pricingHelper,
            keyFactory = { listing ->
                listing.mapKey
            },
            bucketFactory = { _, key, listingsForFeature ->
                HybridBucket.Row(
                    mapKey = key,
                    bucket = determineBucketForFeature(listingsForFeature),
                    listings = listingsForFeature,
                )
            },
        ) as List<HybridBucket.Row>

        // Rows are keyed by the whole map key rather than only the section. Listings with the same
        // section but different rows therefore form separate row buckets.
        val rowPoints: List<HybridListingBucketMeta.Row>? = run {
            rowBuckets.mapNotNull { bucket ->
                // A bucket without a map key leaves the chart without rows
                val mapKey = bucket.mapKey ?: return@run null
                val sectionId = mapKey.section
                val rowId = mapKey.row

                // The section has to be present in the geometry before any row lookup happens. A
                // missing section ID or an unknown section gives no point.
                val rowPoint = if (sectionId != null && mapGeometry.sections.containsKey(sectionId)) {
                    val section = mapGeometry.sections[sectionId]

                    if (section == null) {
                        null
                    } else {
                        var center: MapPoint? = null
                        var geometry: List<List<MapPoint>>? = null

                        // A row ID that is present but missing from section.rows matches neither
                        // branch. The center then stays null and the bucket is dropped. For
                        // example, section "A" with row "9" gives no point when the geometry only
                        // has rows "1" to "5" for A.
                        if (rowId != null && section.rows.containsKey(rowId)) {
                            val row = section.rows[rowId]
                            center = row?.center
                            geometry = row?.points
                        }

                        // Fall back on the section geometry when there's no row
                        else if (rowId == null) {
                            center = section.center
                            geometry = section.points
                        }

                        // Only the center decides whether a point is made. The shape can still be
                        // null when a row entry has a center but no points.
                        if (center != null) {
                            HybridListingBucketMeta.Row(
                                mapKey = mapKey.rawString,
                                center = center,
                                shape = geometry,
                                listings = bucket.listings,
                                bucket = bucket.bucket.toMapDealQualityBucket(),
                            )
                        } else {
                            null
                        }
                    }
                } else {
                    null
                }

                // Each dropped row bucket is logged once, whichever of the checks above caused it.
                if (rowPoint == null) {
                    logger.w(tag = "ListingHelper", message = "Warning: Unable to create MapPoint from RowBucketPair: $bucket")
                }
                rowPoint
            }
        }

        // Sections and rows are built independently from the same listings. A section can appear
        // even when none of its rows resolve, and the reverse also holds.
        return HybridSeatingChart(
            sections = sectionPoints,
            rows = rowPoints,
        )
    }

    /**
     * With aggregator ID 0 and a non-empty splits list, the last split is appended to the
     * listing's group key. Listings that share a group key but end in different splits then stay
     * separate. For example, group key "g1" with splits [1, 2, 4] gives "g14". Any other
     * aggregator ID returns the group key unchanged.
     */
    public fun groupKey(
        aggregatorId: Long,
        listing: Listing,
    ): String {
        val splits = listing.splits
        return if (aggregatorId == 0L && splits?.isNotNullOrEmpty() == true) {
            listing.groupKey + splits!![splits.size - 1]
        } else {
            listing.groupKey
        }
    }

    /**
     * Keeps one listing per group key: the first after sorting that group with the comparator from
     * PRICE_COMPARATOR_FACTORY. Groups come out in the order their keys first appear in
     * originalListings. first() cannot throw, because groupBy never produces an empty group.
     */
    @JvmStatic
    public fun groupListing(
        listingsAggregatorId: Long,
        pricingHelper: PricingHelper,
        originalListings: List<Listing>
    ): ArrayList<Listing> {
        val bucketComparator = HybridListingsComparatorsAndFiltering.PRICE_COMPARATOR_FACTORY(pricingHelper)

        return originalListings
            .groupBy {
                groupKey(listingsAggregatorId, it)
            }
            .mapTo(ArrayList()) { map ->
                map.value.sortedWith(bucketComparator).first()
            }
    }
}
