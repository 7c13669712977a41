/*
 * Turns a flat list of listings into seating-chart map data for an event. A private generic
 * routine groups listings by a key, finds each group's minimum price and sorts the groups.
 * getSeatingChartBuckets runs it twice, once per section and once per full map key, and joins each
 * group with section or row geometry from the map response. determineSelectedListing picks the
 * listing that stands for a group, and determineBucketForFeature turns that pick into the
 * deal-quality bucket shown on the map. Groups that cannot be placed are logged as warnings and
 * dropped.
 */
package com.galrotro.maps.helper

import androidx.compose.runtime.internal.StabilityInferred
import com.galrotro.android.contract.Logger
import com.galrotro.android.listings.core.PricingHelper
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.Bucket
import com.galrotro.domain.common.model.listings.BucketInterface
import com.galrotro.domain.common.model.listings.DealQualityBucket
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.listings.ListingsPackage
import com.galrotro.maps.mapbox.event.toMapDealQualityBucket
import com.galrotro.maps.model.map.ListingBucketMeta
import com.galrotro.maps.model.response.MapGeometryResponse
import com.galrotro.maps.util.SeatingChart
import java.math.BigDecimal

@StabilityInferred(parameters = 0)
public object MapsRelatedListingHelper {
    /**
     * The order of the branches sets precedence: an AMAZING deal beats any package type, then
     * Prime maps to PRIME, and Vip or VipNonSgo map to PACKAGE. Otherwise the listing's own bucket
     * is kept, and an empty list gives NONE.
     */
    private fun determineBucketForFeature(listings: List<Listing>): DealQualityBucket {
        val selectedListing = determineSelectedListing(listings)

        return when {
            selectedListing?.dealQuality?.bucket == DealQualityBucket.AMAZING -> DealQualityBucket.AMAZING
            selectedListing?.priceType?.packagePriceType == ListingsPackage.PackagePriceType.Prime -> DealQualityBucket.PRIME
            selectedListing?.priceType?.packagePriceType == ListingsPackage.PackagePriceType.Vip -> DealQualityBucket.PACKAGE
            selectedListing?.priceType?.packagePriceType == ListingsPackage.PackagePriceType.VipNonSgo -> DealQualityBucket.PACKAGE
            else -> selectedListing?.dealQuality?.bucket ?: DealQualityBucket.NONE
        }
    }

    /**
     * groupBy keeps groups in first-seen order and the final sortedBy is stable, so buckets of
     * equal rank keep that order.
     */
    private fun <K : Any, B : BucketInterface> bucket(
        listings: List<Listing>,
        event: Event,
        pricingHelper: PricingHelper,
        keyOf: (Listing) -> K?,
        bucketOf: (minimumListingPrice: BigDecimal, key: K, accumulatorListings: List<Listing>) -> B,
    ): List<B> {
        // null keys are dropped, so the remaining keys are non-null
        @Suppress("UNCHECKED_CAST")
        val bucketToListings = (listings.groupBy(keyOf)
            .filterKeys { it != null } as Map<K, List<Listing>>)
            .mapValues { (key, listings) ->
                var minimumListingPrice = BigDecimal(Long.MAX_VALUE)

                if (listings.isNotEmpty()) {
                    // The running minimum starts at Long.MAX_VALUE, so the first price always
                    // replaces it. Reversing the list does not change the result: prices 40, 25,
                    // 60 give 25 in either order.
                    for (listing in listings.reversed()) {
                        minimumListingPrice = pricingHelper.getListingPrice(event, listing)
                            .coerceAtMost(minimumListingPrice)
                    }
                }

                // bucketOf receives a key that is already non-null, along with the group's
                // listings in their input order.
                bucketOf(minimumListingPrice, key, listings)
            }

        // Ranking uses each bucket's own bucket property, so the list is ordered by deal-quality
        // bucket, not by price.
        return bucketToListings.values.sortedBy { it.bucket }
    }

    /**
     * Starts from the listing with the highest absolute deal quality, taking the first one on
     * ties. Unless that listing is AMAZING, the first Prime listing replaces it, else the first
     * Vip listing, else it stays. Example: A has absolute 9 but is not AMAZING, and B has absolute
     * 3 and is Prime, so B is returned. If A were AMAZING, A would be kept. Empty input returns
     * null.
     */
    public fun determineSelectedListing(featureListings: List<Listing>): Listing? {
        var selectedListing = featureListings.maxByOrNull {
            it.dealQuality.absolute
        }

        val primeListing = featureListings.firstOrNull {
            it.priceType?.packagePriceType == ListingsPackage.PackagePriceType.Prime
        }

        // determine relevant listing
        if (selectedListing?.dealQuality?.bucket != DealQualityBucket.AMAZING) {
            selectedListing = primeListing ?: featureListings.firstOrNull {
                it.priceType?.packagePriceType == ListingsPackage.PackagePriceType.Vip
            } ?: selectedListing
        }

        return selectedListing
    }

    public fun getSeatingChartBuckets(
        pricingHelper: PricingHelper,
        event: Event,
        listings: List<Listing>,
        mapGeometry: MapGeometryResponse,
        logger: Logger,
    ): SeatingChart {
        // Sections are keyed by the section alone, so every row of a section lands in one bucket.
        // The map key of the group's first listing becomes the section's map key.
        val sectionBuckets = bucket(
            listings = listings,
            event = event,
            pricingHelper = pricingHelper,
            keyOf = { listing -> listing.mapKey?.section },
            bucketOf = { _, key, accumulatorListings ->
                Bucket.Section(
                    _mapKey = accumulatorListings.first().mapKey,
                    key = key,
                    listings = accumulatorListings,
                    bucket = determineBucketForFeature(accumulatorListings),
                )
            },
        ).mapNotNull { section ->
            val sectionKey = section.sectionKey
            // A section is placed only when its key exists, the geometry has that section, and the
            // section has a center. Otherwise it is logged and then removed by mapNotNull.
            val sectionGeometry = sectionKey?.let { mapGeometry.sections[it] }
            val center = sectionGeometry?.center
            val sectionPoint: ListingBucketMeta.Section? =
                if (sectionKey == null || sectionGeometry == null || center == null) {
                    null
                } else {
                    val points = sectionGeometry.points
                    val bucket = section.bucket.toMapDealQualityBucket()
                    ListingBucketMeta.Section(
                        id = sectionKey,
                        center = center,
                        points = points,
                        listings = section.listings,
                        bucket = bucket,
                    )
                }
            if (sectionPoint == null) {
                logger.w("ListingHelper", "Warning: Unable to create MapPoint from SectionBucketPair: $section")
            }
            sectionPoint
        }

        // a row bucket without a map key discards all row buckets
        val rowBuckets = run rowBuckets@{
            // Rows are keyed by the whole map key, so listings share a row bucket only when their
            // map keys are equal.
            bucket(
                listings = listings,
                event = event,
                pricingHelper = pricingHelper,
                keyOf = { it.mapKey },
                bucketOf = { _, key, accumulatorListings ->
                    Bucket.Row(
                        key = key,
                        listings = accumulatorListings,
                        bucket = determineBucketForFeature(accumulatorListings),
                    )
                },
            ).mapNotNull { row ->
                val mapKey = row.mapKey ?: return@rowBuckets null

                val sectionKey = mapKey.section
                val sectionData = sectionKey?.takeIf { it in mapGeometry.sections }?.let { mapGeometry.sections[it] }

                // The geometry is chosen as follows. A row key found in the section's rows uses
                // that row's shape. A row key missing from the rows gives no shape. No row key
                // falls back to the section's center and points. An unknown section gives no shape
                // either.
                val (center, points) = if (sectionData == null) {
                    null to null
                } else {
                    val rowKey = mapKey.row

                    if (rowKey != null && rowKey in sectionData.rows) {
                        sectionData.rows[rowKey].let {
                            it?.center to it?.points
                        }
                    } else if (rowKey != null) {
                        null to null
                    } else {
                        sectionData.center to sectionData.points
                    }
                }

                when {
                    // Only the center decides whether a row is placed. Points may be null and are
                    // passed on as they are.
                    center == null -> null.also {
                        logger.w("ListingHelper", "Warning: Unable to create MapPoint from RowBucketPair: $row")
                    }
                    else -> {
                        ListingBucketMeta.Row(
                            id = row.mapKey?.rawString ?: "",
                            center = center,
                            points = points,
                            listings = row.listings,
                            bucket = row.bucket.toMapDealQualityBucket(),
                        )
                    }
                }
            }
        }

        // rowBuckets is null when the early return above fired, while sectionBuckets is always a
        // list.
        return SeatingChart(
            seatingSectionBucket = sectionBuckets,
            seatingRowBucket = rowBuckets,
        )
    }
}
