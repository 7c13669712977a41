/*
 * Builds seating-chart map data from event listings, and reduces listings to the cheapest one per
 * group. `bucket` partitions listings by a key taken from each listing's map key, finds each
 * partition's lowest price and turns the partition into a bucket object. `getSeatingChartBuckets`
 * matches those buckets against map geometry: it tries zones first and returns as soon as any zone
 * matches, otherwise it builds sections and rows together. A feature's colour bucket and its
 * selected listing follow the same precedence: an amazing deal first, then prime, then VIP
 * packages.
 */
@file:JvmName("ListingHelper")

package com.galrotro.maps.helper

import com.galrotro.android.api.listings.model.DealQualityBucket
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.api.listings.model.ListingsPackage.PackagePriceType
import com.galrotro.android.contract.Logger
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.maps.mapbox.hybrid.toMapDealQualityBucket
import com.galrotro.maps.model.map.ListingBucketMeta
import com.galrotro.maps.model.response.MapGeometryResponse
import com.galrotro.maps.model.util.hybrid.HybridBucket as Bucket
import com.galrotro.maps.model.util.hybrid.HybridBucketInterface as BucketInterface
import com.galrotro.maps.model.util.SeatingChart
import java.math.BigDecimal

/**
 * Determines the bucket of a feature from its selected listing: an [DealQualityBucket.AMAZING]
 * listing keeps that bucket, otherwise prime and VIP packages take precedence over the
 * listing's own deal quality bucket.
 */
private fun determineBucketForFeature(featureListings: List<Listing>): DealQualityBucket {
	// The bucket is read from the same listing `determineSelectedListing` picks, so the colour and
	// the highlighted listing agree; an empty list gives a null listing and ends at NONE.
	val selectedListing = determineSelectedListing(featureListings)
	val listingBucket = selectedListing?.dealQuality?.bucket

	// No point looking at package data if the listing is already an amazing deal
	if (listingBucket == DealQualityBucket.AMAZING) {
		return DealQualityBucket.AMAZING
	}

	// A selected listing of type VipNonSgo also maps to PACKAGE here.
	return when (selectedListing?.priceType?.packagePriceType) {
		PackagePriceType.Prime -> DealQualityBucket.PRIME
		PackagePriceType.Vip,
		PackagePriceType.VipNonSgo -> DealQualityBucket.PACKAGE
		else -> listingBucket ?: DealQualityBucket.NONE
	}
}

/**
 * Groups keep listings in input order, because `mutableMapOf` preserves insertion order. The
 * null-key group is dropped, each remaining group becomes one result through `toBucket`, and
 * results are sorted by their `bucket` property.
 */
fun <K, T : BucketInterface> bucket(
	list: List<Listing>,
	pricingHelper: PricingHelper,
	partitioner: (Listing) -> K?,
	toBucket: (low: BigDecimal, categoryId: K?, listings: List<Listing>) -> T
): List<T> {

	val byCategories = mutableMapOf<K?, MutableList<Listing>>()
	list.forEach { listing ->
		val category = partitioner(listing)
		byCategories.getOrPut(category) { mutableListOf() }.add(listing)
	}

	return byCategories
		.filterKeys { it != null }
		.mapValues { (key, listings) ->
			// ensure we surface the lowest displayable price.
			var low = BigDecimal(Long.MAX_VALUE)
			// Each group was created by adding a listing, so it holds at least one. For example,
			// prices 40, 25 and 30 leave `low` at 25.
			if (listings.isNotEmpty()) {
				for (i in listings.indices.reversed()) {
					low = pricingHelper.getListingPrice(listings[i]).coerceAtMost(low)
				}
			}
			toBucket(low, key, listings)
		}
		.values
		.sortedBy { it.bucket }
}

/**
 * Picks the listing with the highest `dealQuality.absolute`, where ties go to the earliest
 * listing. It returns that listing if its bucket is AMAZING, otherwise the first Prime listing,
 * then the first Vip listing, then the best one. It returns null for an empty list.
 */
fun determineSelectedListing(featureListings: List<Listing>): Listing? {
	val bestListing = featureListings.maxByOrNull { it.dealQuality.absolute }
	val primeListing = featureListings.firstOrNull { it.priceType?.packagePriceType == PackagePriceType.Prime }
	val vipListing = featureListings.firstOrNull { it.priceType?.packagePriceType == PackagePriceType.Vip }

	return if (bestListing?.dealQuality?.bucket == DealQualityBucket.AMAZING) {
		bestListing
	} else {
		primeListing ?: vipListing ?: bestListing
	}
}

fun getSeatingChartBuckets(
	pricingHelper: PricingHelper,
	listings: List<Listing>,
	mapGeometry: MapGeometryResponse,
	logger: Logger
): SeatingChart {

	//
	// Zone Bucketing
	//
	val zoneBucketPairs = bucket(
		list = listings,
		pricingHelper = pricingHelper,
		partitioner = { it.mapKey?.section },
		toBucket = { _, _, accumulatorListings -> Bucket.Zone(accumulatorListings.first().mapKey?.rawString, accumulatorListings.first().mapKey?.section!!, determineBucketForFeature(accumulatorListings), accumulatorListings) }
	)

	// Zone buckets are partitioned by section, so the section doubles as the zone key. Zones
	// absent from the geometry are dropped without logging, and a zone's center is the first point
	// of its first ring.
	val zones = zoneBucketPairs.mapNotNull { zoneBucket ->
		val zone = mapGeometry.zones[zoneBucket.zoneKey]

		if (zone != null) {
			ListingBucketMeta.Zone(
				zoneKey = zoneBucket.zoneKey,
				center = zone.points.firstOrNull()?.firstOrNull(),
				shape = zone.points,
				listings = zoneBucket.listings,
				bucket = zoneBucket.bucket.toMapDealQualityBucket()
			)
		} else {
			null
		}
	}

	// Returning early means sections and rows are never computed when at least one zone matched.
	if (zones.isNotEmpty()) {
		return SeatingChart(zones = zones)
	}

	//
	// Section Bucketing
	//
	val sectionBucketPairs = bucket(
		list = listings,
		pricingHelper = pricingHelper,
		partitioner = { it.mapKey?.section },
		toBucket = { _, sectionKey, accListings -> Bucket.Section(accListings.first().mapKey, sectionKey, determineBucketForFeature(accListings), accListings) }
	)

	val sections = sectionBucketPairs.mapNotNull { sectionBucketPair ->
		val sectionKey = sectionBucketPair.sectionKey
		val section = sectionKey?.let { mapGeometry.sections[it] }
		val center = section?.center

		// A section needs its key, its geometry and a center; without any of these it is logged
		// and left out.
		if (sectionKey != null && section != null && center != null) {
			ListingBucketMeta.Section(
				sectionKey = sectionKey,
				center = center,
				shape = section.points,
				listings = sectionBucketPair.listings,
				bucket = sectionBucketPair.bucket.toMapDealQualityBucket()
			)
		} else {
			logger.w("ListingHelper", "Warning: Unable to create MapPoint from SectionBucketPair: $sectionBucketPair")
			null
		}
	}

	//
	// Row Bucketing
	//
	val rowBuckets = bucket(
		list = listings,
		pricingHelper = pricingHelper,
		partitioner = { it.mapKey },
		toBucket = { _, mapKey, accumulatorListings -> Bucket.Row(mapKey, determineBucketForFeature(accumulatorListings), accumulatorListings) }
	)

	// Because `return@run` leaves the whole `run` block, a single null map key makes `rows` null
	// instead of skipping just that bucket.
	val rows = run {
		rowBuckets.mapNotNull { rowBucketPair ->
			val mapKey = rowBucketPair.mapKey

			// A row bucket without a map key drops all row data
			if (mapKey == null) {
				return@run null
			}

			val sectionFromGeometry = mapKey.section?.let { mapGeometry.sections[it] }
			val rowFromGeometry = if (sectionFromGeometry != null && mapKey.row != null) sectionFromGeometry.rows[mapKey.row] else null
			// A key with a row takes its center and shape from the row geometry, while a key
			// without one uses the section's. A section missing from the geometry gives a null
			// center, so the row is logged and dropped.
			val center = if (sectionFromGeometry == null) {
				null
			} else if (mapKey.row != null) {
				rowFromGeometry?.center
			} else {
				sectionFromGeometry.center
			}
			val points = if (sectionFromGeometry == null) {
				null
			} else if (mapKey.row != null) {
				rowFromGeometry?.points
			} else {
				sectionFromGeometry.points
			}

			if (center != null) {
				ListingBucketMeta.Row(
					mapKey = mapKey.rawString,
					center = center,
					shape = points,
					listings = rowBucketPair.listings,
					bucket = rowBucketPair.bucket.toMapDealQualityBucket()
				)
			} else {
				logger.w("ListingHelper", "Warning: Unable to create MapPoint from RowBucketPair: $rowBucketPair")
				null
			}
		}
	}
	// Only sections and rows are set here; `rows` may be null.
	return SeatingChart(sections = sections, rows = rows)
}

/**
 * Keeps the first listing of each group under the price comparator, with output in order of each
 * group key's first appearance.
 */
fun groupListing(
	groupId: Long,
	pricingHelper: PricingHelper,
	originalListings: List<Listing>
): ArrayList<Listing> {
	val comparator = ListingsComparatorsAndFiltering.PRICE_COMPARATOR_FACTORY(pricingHelper)

	val groupedListings = originalListings.groupBy { groupKey(groupId, it) }
	val bestListings = ArrayList<Listing>(groupedListings.size)

	for (entry in groupedListings) {
		// `groupBy` never creates an empty group, so `first()` always has an element.
		bestListings.add(entry.value.toList().sortedWith(comparator).first())
	}

	return bestListings
}

/**
 * For example, group key "A" with splits [1, 2, 4] gives "A4" when `groupId` is 0, and "A" for any
 * other id.
 */
fun groupKey(groupId: Long, listing: Listing): String {
	return buildString {
		append(listing.groupKey)

		// For group id 0, listings with different last splits go into different groups.
		if (groupId == 0L) {
			val splits = listing.splits
			if (splits.isNotNullOrEmpty()) {
				append(splits[splits.size - 1])
			}
		}
	}
}

/**
 * The title of a map listing from its row and section names; the flags and format are passed on
 * to [LegacyListingHelper.getListingTitle].
 */
fun getListingTitle(
	context: android.content.Context,
	listing: com.galrotro.maps.model.listing.Listing,
	sectionOnly: Boolean,
	isGa: Boolean,
	shortenedTitleFormat: String?
): String? = LegacyListingHelper.getListingTitle(
	context,
	sectionOnly,
	isGa,
	listing.normalizedRowName,
	listing.formattedRowName,
	listing.normalizedSectionName,
	listing.formattedSectionName,
	shortenedTitleFormat
)
