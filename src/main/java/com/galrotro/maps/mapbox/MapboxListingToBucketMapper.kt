/*
 * Turns a stream of listings and a stream of map geometry into seating charts that group listings
 * by map area, and publishes the latest chart. Each time either input emits, the newest pair is
 * processed on the work scheduler. Listings are first grouped into zone buckets, and only when
 * none of those match a geometry zone are they grouped into section and row buckets instead.
 * Within a group the lowest price is kept and deal-quality values are merged so that 9 outranks
 * every other value. The resulting chart is pushed into a behavior relay on the publish scheduler,
 * and callers read it through buckets().
 */
package com.galrotro.maps.mapbox

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.Logger
import com.galrotro.maps.ListingToBucketMapper
import com.galrotro.maps.helper.PricingHelper
import com.galrotro.maps.model.listing.DealQualityBucket
import com.galrotro.maps.model.listing.Listing
import com.galrotro.maps.model.map.ListingBucketMeta
import com.galrotro.maps.model.map.MapPoint
import com.galrotro.maps.model.map.Zone
import com.galrotro.maps.model.response.MapGeometryResponse
import com.galrotro.maps.model.util.RowBucket
import com.galrotro.maps.model.util.SeatingChart
import com.galrotro.maps.model.util.SectionBucket
import com.galrotro.maps.model.util.ZoneBucket
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.Flowables
import java.math.BigDecimal

/**
 * The pipeline starts in the constructor, so both inputs are subscribed as soon as an instance
 * exists and no setup call is needed before reading buckets().
 */
class MapboxListingToBucketMapper(
    private val listings: Observable<List<Listing>>,
    private val geometry: Observable<MapGeometryResponse>,
    private val workScheduler: Scheduler,
    private val publishScheduler: Scheduler,
    private val pricingHelper: PricingHelper,
    private val logger: Logger
) : ListingToBucketMapper {

    /**
     * Holds only the latest chart and replays it to each new subscriber; until the first pair of
     * inputs has been processed, subscribers receive nothing.
     */
    private val buckets: BehaviorRelay<SeatingChart> = BehaviorRelay.create()

    init {
        // combineLatest emits only after both inputs have emitted at least once, then again on
        // every later emission of either, pairing it with the other's latest value. LATEST
        // backpressure drops stale pairs when the mapping work falls behind.
        Flowables.combineLatest(
            listings.toFlowable(BackpressureStrategy.LATEST),
            geometry.toFlowable(BackpressureStrategy.LATEST)
        )
            .onBackpressureLatest()
            .observeOn(workScheduler)
            .map { (resultListings, geometry) ->

                // Zones
                // Gather all zones from listings, keyed by section
                val zones = hashMapOf<String, ZoneBucket>()
                resultListings
                    .forEach {
                        // Listings without a parsed section take no part in zone grouping.
                        val section = it.parsedMapKey?.section
                        if (section != null) {
                            val price = pricingHelper.getListingPrice(it)
                            var bucket = it.dealQualityBucket.bucket
                            val zone = if (zones.containsKey(section)) {
                                zones[section]?.apply {
                                    // Merges deal-quality values so that a 9 on either side is
                                    // kept and otherwise the smaller value wins. For example,
                                    // existing 4 and new 2 give 2, existing 4 and new 9 give 9,
                                    // and existing 9 with new 1 stays 9.
                                    bucket =
                                        if (this.bucket == 9) this.bucket else if (bucket == 9) bucket else minOf(bucket, this.bucket)
                                    this.bucket = bucket
                                    // The zone keeps the lowest listing price seen so far, and
                                    // that minimum later decides the sort order.
                                    this.price = this.price.min(price)
                                }
                            } else {
                                // The first listing of a section creates the bucket with
                                // placeholder bucket and price values, which are overwritten right
                                // below, and registers it under the section key.
                                ZoneBucket(
                                    it.mapKeyString,
                                    section,
                                    "",
                                    BigDecimal.valueOf(0),
                                    0,
                                    arrayListOf()
                                ).apply {
                                    this.bucket = bucket
                                    this.price = price
                                    zones[section] = this
                                }
                            }

                            zone?.listings?.add(it)
                        }
                    }

                // Buckets are ordered by ascending minimum price, and a bucket whose zoneKey has
                // no entry in the geometry zones is dropped without a warning.
                val listingBucketMetas: List<ListingBucketMeta> = zones.values
                    .sortedWith(zoneBucketComparator)
                    .mapNotNull {
                        val zoneNode: Zone? = geometry.zones[it.zoneKey]
                        // The merged integer bucket is used as an ordinal index into
                        // DealQualityBucket.
                        zoneNode?.let { zone ->
                            ListingBucketMeta(
                                listings = it.listings,
                                center = zone.center,
                                shape = zone.points,
                                mapKey = it.mapKey,
                                rawPrice = it.price,
                                bucket = DealQualityBucket.values()[it.bucket],
                                zoneKey = it.zoneKey
                            )
                        }
                    }

                // Section and row grouping is a fallback, used only when no zone bucket could be
                // placed, either because no listing had a section or because no zone key matched
                // the geometry.
                if (listingBucketMetas.isEmpty()) {
                    // Sections
                    val sections = hashMapOf<String, SectionBucket>()
                    resultListings
                        .forEach {
                            it.parsedMapKey?.section?.let { sectionKey ->
                                val price = pricingHelper.getListingPrice(it)
                                var bucket = it.dealQualityBucket.bucket
                                val section: SectionBucket = if (sections.containsKey(sectionKey)) {
                                    // Uses the same merge as for zones, where 9 wins and otherwise
                                    // the minimum is kept. While the stored price is null, the
                                    // price minimum is skipped and the price stays null.
                                    sections[sectionKey]!!.apply {
                                        bucket =
                                            if (this.bucket == 9) this.bucket else if (bucket == 9) bucket else minOf(bucket, this.bucket)
                                        this.bucket = bucket
                                        this.price = this.price?.min(price)
                                    }
                                } else {
                                    // Creating a new section bucket asserts that the listing's map
                                    // key string is non-null.
                                    SectionBucket(
                                        mapKey = it.mapKeyString!!,
                                        sectionKey = sectionKey
                                    ).apply {
                                        this.bucket = bucket
                                        this.price = price
                                        sections[sectionKey] = this
                                    }
                                }

                                section.listings.add(it)
                            }
                        }

                    val sectionBucketPairs = sections.values.sortedWith(sectionBucketComparator)

                    // A section bucket needs its section key, a matching geometry section and that
                    // section's center. If any of these is missing, the bucket is dropped and a
                    // warning is logged. The order from the price sort is kept.
                    val sectionBucketMetas = sectionBucketPairs.mapNotNullTo(
                        destination = ArrayList<ListingBucketMeta>(sectionBucketPairs.size),
                        transform = {
                            it.sectionKey?.let { sectionKey ->
                                geometry.sections[sectionKey]?.let { section ->
                                    section.center?.let { center ->
                                        ListingBucketMeta(
                                            section = sectionKey,
                                            shape = section.points,
                                            listings = it.listings,
                                            center = center,
                                            bucket = DealQualityBucket.values()[it.bucket],
                                            rawPrice = it.price,
                                            mapKey = it.mapKey
                                        )
                                    }
                                }
                            }
                                .apply {
                                    // This runs on the transform's result, so it logs exactly the
                                    // buckets that mapNotNullTo drops.
                                    if (this == null) logger.w(
                                        "ListingHelper",
                                        "Warning: Unable to create MapPoint from SectionBucketPair: $it"
                                    )
                                }
                        }
                    )

                    // Rows
                    val rows = hashMapOf<String, RowBucket>()
                    resultListings
                        .forEach {
                            // Rows are keyed by the full map key string, so listings share a row
                            // bucket only when their keys match exactly, and listings without a
                            // key string are skipped.
                            it.mapKeyString?.let { tempMapKey ->
                                val price = pricingHelper.getListingPrice(it)
                                var bucket = it.dealQualityBucket.bucket
                                val row = if (rows.containsKey(tempMapKey)) {
                                    rows[tempMapKey]!!.apply {
                                        bucket =
                                            if (this.bucket == 9) this.bucket else if (bucket == 9) bucket else minOf(bucket, this.bucket)
                                        this.bucket = bucket
                                        this.price = this.price?.min(price)
                                    }
                                } else {
                                    RowBucket(
                                        mapKey = tempMapKey
                                    ).apply {
                                        this.bucket = bucket
                                        this.price = price
                                        rows[tempMapKey] = this
                                    }
                                }

                                row.listings.add(it)
                            }
                        }

                    val rowBucketPairs = rows.values.sortedWith(rowBucketComparator)

                    // A map key that cannot be parsed drops the whole row list
                    val rowBucketMetas: ArrayList<ListingBucketMeta>? = run rows@{
                        // The labelled return leaves run with null on the first bucket whose key
                        // fails to parse, discarding any metas already built. That bucket is not
                        // logged, because the warning below is skipped.
                        rowBucketPairs.mapNotNullTo(
                            destination = ArrayList<ListingBucketMeta>(rowBucketPairs.size),
                            transform = {
                                val mapKey = Listing.parseMapKey(it.mapKey)
                                if (mapKey == null) {
                                    return@rows null
                                } else {
                                    val section = mapKey.section
                                    var row = mapKey.row

                                    // A row bucket is dropped unless its parsed section is present
                                    // in the geometry.
                                    if (section == null || !geometry.sections.containsKey(section)) {
                                        null
                                    } else {
                                        val sectionParts = geometry.sections[section]

                                        if (sectionParts == null) {
                                            null
                                        } else {
                                            var center: MapPoint? = null
                                            var shape: List<List<MapPoint>>? = null

                                            // A row that the section's geometry lists supplies its
                                            // own center and outline, and with no row the whole
                                            // section's center and outline are used. A row that
                                            // the geometry lacks leaves center null, so the bucket
                                            // is dropped below.
                                            if (row != null && sectionParts.rows.containsKey(row)) {
                                                val rowParts = sectionParts.rows[row]
                                                if (rowParts != null) {
                                                    center = rowParts.center
                                                    shape = rowParts.points
                                                }
                                            } else if (row == null) {
                                                center = sectionParts.center
                                                shape = sectionParts.points
                                            }

                                            // Without a row, the bucket is labelled by its section
                                            if (row == null) {
                                                // The label falls back to the section only after the
                                                // geometry lookup, so the section name is never
                                                // looked up as a row.
                                                row = section
                                            }

                                            // Only a null center drops the bucket, while shape is
                                            // copied as it was found.
                                            if (center == null) {
                                                null
                                            } else {
                                                ListingBucketMeta().apply {
                                                    this.center = center
                                                    this.shape = shape
                                                    this.row = row
                                                    this.section = section
                                                    this.mapKey = it.mapKey
                                                    this.rawPrice = it.price
                                                    this.bucket = DealQualityBucket.values()[it.bucket]
                                                    this.listings.addAll(it.listings)
                                                }
                                            }
                                        }
                                    }
                                }
                                    .apply {
                                        if (this == null) logger.w(
                                            "ListingHelper",
                                            "Warning: Unable to create MapPoint from RowBucketPair: $it"
                                        )
                                    }
                            }
                        )
                    }

                    // The fallback chart carries the section metas and the row metas, and the row
                    // metas are null when any map key failed to parse.
                    SeatingChart(sectionBucketMetas, rowBucketMetas)
                } else {
                    // The zone chart sets only zoneBuckets.
                    SeatingChart(zoneBuckets = listingBucketMetas)
                }
            }
            .onBackpressureLatest()
            .observeOn(publishScheduler)
            .doOnNext(buckets)
            .subscribe()
    }

    /**
     * Returns the relay itself, so a subscriber gets the latest chart at once and then each new
     * one, delivered on the publish scheduler.
     */
    override fun buckets(): Observable<SeatingChart> = buckets
    /**
     * Returns the same listings stream given to the constructor, not the last list it emitted.
     */
    override fun sourceListings(): Observable<List<Listing>> = listings

    private companion object {
        /**
         * Each comparator sorts ascending by minimum price through compareValues, which places a
         * null price before any value.
         */
        val zoneBucketComparator = compareBy<ZoneBucket> { it.price }
        val sectionBucketComparator = compareBy<SectionBucket> { it.price }
        val rowBucketComparator = compareBy<RowBucket> { it.price }
    }
}
