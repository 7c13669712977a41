/*
 * Combines the newest listings with the newest map geometry, rebuilds the seating-chart buckets on
 * the work scheduler whenever either input changes, and publishes each chart on the publish
 * scheduler into a relay that replays the latest one. The whole pipeline is built and subscribed
 * in init, so constructing the mapper starts the work. No chart is produced until both sources
 * have emitted at least once.
 */
package com.galrotro.maps.mapbox.hybrid

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.contract.Logger
import com.galrotro.maps.HybridListingToBucketMapper
import com.galrotro.maps.helper.PricingHelper
import com.galrotro.maps.helper.hybrid.HybridListingHelper
import com.galrotro.maps.model.response.MapGeometryResponse
import com.galrotro.maps.model.util.hybrid.HybridSeatingChart
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.Flowables

/**
 * - Combine the listings with the map geometry
 * - Process raw listings and prep 'buckets' to display by section+rows that are visible.
 */
internal class HybridListingToBucketMapperImpl(
    private val listings: Observable<List<Listing>>,
    geometry: Observable<MapGeometryResponse>,
    workScheduler: Scheduler,
    publishScheduler: Scheduler,
    private val pricingHelper: PricingHelper,
    private val logger: Logger
) : HybridListingToBucketMapper {
    /**
     * Starts empty; each new subscriber immediately receives the most recent chart, and the value
     * can be read directly.
     */
    private val buckets = BehaviorRelay.create<HybridSeatingChart>()

    init {
        // combineLatest pairs each new emission with the other source's last value; the LATEST
        // strategy drops intermediate pairs, so slow mapping only ever processes the newest
        // listings and geometry.
        val mappedListingsAndGeometry: Flowable<HybridSeatingChart> = Flowables.combineLatest(
            listings.toFlowable(BackpressureStrategy.LATEST),
            geometry.toFlowable(BackpressureStrategy.LATEST)
        )
            .onBackpressureLatest()
            .observeOn(workScheduler)
            .map { (listings, geometry) -> mapListingBucketModels(listings, geometry) }

        // Backpressure is applied a second time, so if the publish scheduler lags, older charts
        // are dropped in favor of the newest.
        mappedListingsAndGeometry
            .onBackpressureLatest()
            .observeOn(publishScheduler)
            .doOnNext { buckets.accept(it) }
            .subscribe()
    }

    /**
     * Groups the listings into zone, section and row buckets over the map geometry
     * (HybridListingHelper.getSeatingChartBuckets).
     */
    private fun mapListingBucketModels(
        listings: List<Listing>,
        geometry: MapGeometryResponse
    ): HybridSeatingChart {
        return HybridListingHelper.getSeatingChartBuckets(
            pricingHelper = pricingHelper,
            listings = listings,
            mapGeometry = geometry,
            logger = logger,
        )
    }

    override fun buckets(): BehaviorRelay<HybridSeatingChart> {
        return buckets
    }

    /**
     * Returns the raw constructor stream, not the mapped buckets.
     */
    override fun sourceListings(): Observable<List<Listing>> {
        return listings
    }
}
