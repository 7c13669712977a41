/*
 * Filters and sorts listings for display while keeping the current filter state in one relay that
 * all the sort and filter getters read from. Listing responses and distinct filter changes are
 * combined and throttled, and each pair is saved to user preferences. Each pair is then filtered
 * on the work scheduler, sorted with the latest comparator, and published to filteredListings on
 * the publish scheduler. Seat-type, package and price updates write modified copies of the current
 * filter back into the same relay. Filter requests are only let through after listings have
 * arrived.
 */
package com.galrotro.maps.mapbox

import android.annotation.SuppressLint
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.Logger
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.maps.LegacyListingFiltersController
import com.galrotro.maps.helper.LegacyListingFilters
import com.galrotro.maps.helper.LegacyListingsComparatorsAndFiltering
import com.galrotro.maps.helper.PricingHelper
import com.galrotro.maps.helper.PricingOption
import com.galrotro.maps.model.listing.CurrentMinMaxPrice
import com.galrotro.maps.model.listing.LegacyListing
import com.galrotro.maps.model.listing.LegacyListingsResponseMeta
import com.galrotro.maps.util.EventUserPreferences
import com.galrotro.maps.util.saveListingFilters
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Flowables
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
internal class LegacyListingFiltersControllerImpl(
    listingFiltersRequests: Observable<LegacyListingFilters>?,
    listingsSource: Observable<LegacyListingsResponseMeta>,
    internal val eventUserPreferences: EventUserPreferences?,
    internal val pricingHelper: PricingHelper,
    private val promoCodeEligiblePinningController: PromoCodeEligiblePinningController,
    private val workScheduler: Scheduler,
    private val publishScheduler: Scheduler,
    internal val logger: Logger,
    internal val listingsPackagesController: LegacyListingsPackagesController,
    internal val listingSeatTypesController: LegacyListingSeatTypesController,
) : LegacyListingFiltersController {

    /**
     * Holds the current filter state; setters read its value and emit a modified copy, so they do
     * nothing until a first filter has been accepted.
     */
    internal val listingFilters = BehaviorRelay.create<LegacyListingFilters>()
    /**
     * Built from the sort method, so a new comparator is created only when the sort actually
     * changes.
     */
    private val sortComparator = BehaviorRelay.create<Comparator<LegacyListing>>()
    /**
     * Receives the final filtered and sorted list on the publish scheduler.
     */
    internal val filteredListings = BehaviorRelay.create<List<LegacyListing>>()

    init {
        // Emits a single value so the combined stream below only waits on listings and filter requests
        val trigger = BehaviorRelay.create<Unit>().apply { accept(Unit) }

        currentSort().map { sortMethod ->
            LegacyListingsComparatorsAndFiltering.listingsComparator(sortMethod, pricingHelper)
        }.subscribe(sortComparator)

        val listings = listingsSource
            .doOnNext { logger.d("ListingFilters", "Listings update received") }

        val filters = listingFilters.distinctUntilChanged()

        // One shared upstream subscription feeds both the filtering pipeline and the request gate;
        // it starts only at connect, after both have subscribed.
        val listingsPublish = listings.publish()

        // throttleLast keeps just the newest listings/filters pair in each 42 ms window, so three
        // filter edits within 30 ms cause one filtering pass.
        Flowables.combineLatest(
            listingsPublish.toFlowable(BackpressureStrategy.LATEST),
            filters.toFlowable(BackpressureStrategy.LATEST)
        ).throttleLast(42, TimeUnit.MILLISECONDS)
            .doOnNext { (_, currentFilters) ->
                eventUserPreferences?.saveListingFilters(currentFilters)
            }
            .onBackpressureLatest()
            .observeOn(workScheduler)
            .flatMap { (update, currentFilters) ->
                LegacyListingFiltersControllerImplGetFilteringObservable(this@LegacyListingFiltersControllerImpl)
                    .invoke(Pair(update, currentFilters))
            }
            .compose<List<LegacyListing>> { flowable ->
                Flowable.combineLatest(
                    flowable,
                    sortComparator.toFlowable(BackpressureStrategy.LATEST),
                    BiFunction { data: List<LegacyListing>,
                                 comparator: Comparator<LegacyListing> ->
                        Pair(data, comparator)
                    }
                ).flatMap { (data, comparator) -> Flowable.just(data.sortedWith(comparator)) }
            }
            .onBackpressureLatest()
            .observeOn(publishScheduler)
            .doOnNext { filteredListings.accept(it) }
            .subscribe()

        // Seat types are merged only into an existing filter; a changed copy passes
        // distinctUntilChanged and refilters the listings.
        listingSeatTypesController.getSeatTypes().subscribe { seatTypes ->
            listingFilters.value?.let { filter ->
                listingFilters.accept(filter.copy(seatTypes = seatTypes))
            }
        }

        listingsPackagesController.packages.subscribe { packages ->
            listingFilters.value?.let { filter ->
                listingFilters.accept(filter.copy(packages = packages))
            }
        }
        listingsPackagesController.newPackageNotifications.subscribe { notification ->
            logger.d("ListingFilters", "New package notification: $notification")
        }

        // combineLatest emits only after every source has emitted, so requested filters are held
        // back until listings have arrived at least once.
        Observable.combineLatest(listOf(trigger, listingsPublish, listingFiltersRequests)) { array ->
            Triple(array[0] as Unit, array[1] as LegacyListingsResponseMeta, array[2] as LegacyListingFilters)
        }.subscribe { (_, _, requestedFilters) -> listingFilters.accept(requestedFilters) }

        // Connecting last keeps any early listings from being missed by the subscribers above.
        listingsPublish.connect()
    }

    override fun currentSort(): Observable<ListingSortMethod> =
        listingFilters.map { it.sort }.distinctUntilChanged()

    override fun eTickets(): Observable<Boolean> = listingFilters.map { it.eTickets }.distinctUntilChanged()

    /**
     * Without distinctUntilChanged, this emits on every filter change, even when primaryOnly stays
     * the same.
     */
    override fun isPrimaryOnly(): Observable<Boolean> = listingFilters.map { it.primaryOnly }

    override fun numTickets(): Observable<Int> = listingFilters.map { it.tickets }.distinctUntilChanged()

    override fun prices(): Observable<CurrentMinMaxPrice> = listingFilters.map { it.prices }.distinctUntilChanged()

    override fun pricingOption(): Observable<PricingOption> = listingFilters.map { it.pricingOption }.distinctUntilChanged()

    /**
     * withLatestFrom ignores filter changes until the pinning controller has emitted; the result
     * is true only when promo codes are requested and pinning is off.
     */
    override fun promoCodeEligibleOnly(): Observable<Boolean> =
        listingFilters.map { it.promoCode }
            .withLatestFrom(promoCodeEligiblePinningController.isPromoCodeEligiblePinned()) { promoCodeEligibleOnly, promoCodeEligiblePinned ->
                promoCodeEligibleOnly && !promoCodeEligiblePinned
            }
            .distinctUntilChanged()

    /**
     * Ignored if no filter exists yet, since the new prices are applied as a copy of the current
     * filter.
     */
    override fun setPrices(currentMinMaxPrice: CurrentMinMaxPrice) {
        listingFilters.value?.let { filter ->
            listingFilters.accept(filter.copy(prices = currentMinMaxPrice))
        }
    }

    companion object
}
