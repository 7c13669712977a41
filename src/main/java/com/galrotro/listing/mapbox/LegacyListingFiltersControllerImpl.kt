/*
 * Turns each listing response into a filtered, deduplicated and sorted list, driven by a relay of
 * filter settings that is rebuilt from defaults whenever a new response or event arrives. The
 * getters expose single fields of the current filters as streams. In the init block, each response
 * first feeds the packages and seat-types controllers. It is then combined with the latest event
 * and filters, sampled, filtered listing by listing, cut to one listing per group and sorted with
 * the comparator for the current sort. Package and seat-type updates and new-package notifications
 * patch the current filters, which runs the pipeline again.
 */
package com.galrotro.listing.mapbox

import android.annotation.SuppressLint
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.Logger
import com.galrotro.android.userpreferences.PricingPreferenceRepositoryImpl
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.listing.LegacyListingFiltersController
import com.galrotro.listing.helper.LegacyListingFilters
import com.galrotro.listing.helper.LegacyListingsComparatorsAndFiltering
import com.galrotro.listing.helper.PricingHelper
import com.galrotro.listing.model.listing.CurrentMinMaxPrice
import com.galrotro.maps.model.listing.LegacyListing
import com.galrotro.listing.model.listing.LegacyListingsResponseMeta
import com.galrotro.listing.model.listing.toPackageMeta
import com.galrotro.listing.util.EventScreenPricingOptionDefaultEvaluator
import com.galrotro.listing.util.EventUserPreferences
import com.galrotro.listing.util.RxUtils
import com.galrotro.pricing.core.repository.PricingPreferenceRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * The disposables returned by the subscribe calls in init are not kept, so the lint check for
 * unused results is suppressed for the whole class.
 */
@SuppressLint("CheckResult")
internal class LegacyListingFiltersControllerImpl(
    eventSource: Observable<Event>,
    listingsSource: Observable<LegacyListingsResponseMeta>,
    private val eventUserPreferences: EventUserPreferences,
    private val pricingHelper: PricingHelper,
    pricingPreferenceRepository: PricingPreferenceRepositoryImpl,
    private val promoCodeEligiblePinningController: PromoCodeEligiblePinningController,
    private val workScheduler: Scheduler,
    private val publishScheduler: Scheduler,
    private val logger: Logger,
    private val listingsPackagesController: LegacyListingsPackagesController,
    private val listingSeatTypesController: LegacyListingSeatTypesController
) : LegacyListingFiltersController {
    companion object {
        private const val TAG = "LegacyListingFiltersControllerImpl"
    }

    /**
     * Keeps the concrete repository passed in, but reads it only through the
     * PricingPreferenceRepository interface.
     */
    private val pricingPreferenceRepository: PricingPreferenceRepository = pricingPreferenceRepository

    /**
     * Holds the current filters and stays empty until the first reset in init. Until both a
     * response and an event have arrived, every getter stays silent and every patch below is
     * skipped.
     */
    private val listingFilters = BehaviorRelay.create<LegacyListingFilters>()
    /**
     * Holds the comparator for the chosen sort. The sort stage of the pipeline emits nothing until
     * this relay has a value.
     */
    private val sortComparator = BehaviorRelay.create<Comparator<LegacyListing>>()
    /**
     * Keeps the last sorted and filtered list, so a later subscriber gets it at once.
     */
    private val filteredListings = BehaviorRelay.create<List<LegacyListing>>()

    override fun currentSort(): Observable<ListingSortMethod> {
        return listingFilters.map { it.sort }.distinctUntilChanged()
    }

    override fun eTickets(): Observable<Boolean> {
        return listingFilters.map { it.eTickets }.distinctUntilChanged()
    }

    /**
     * Has no distinctUntilChanged, so it repeats the same value each time any filter field
     * changes.
     */
    override fun isPrimaryOnly(): Observable<Boolean> {
        return listingFilters.map { it.primaryOnly }
    }

    override fun prices(): Observable<CurrentMinMaxPrice> {
        return listingFilters.map { it.prices }.distinctUntilChanged()
    }

    override fun promoCodeEligibleOnly(): Observable<Boolean> {
        // Emits only when the filters emit, and only after the pinning controller has produced a
        // value. Earlier filter changes are dropped. Pinning turns the result true even when the
        // filter's own promo flag is false.
        val observable = listingFilters
            .map { it.promoCode }
            .withLatestFrom(promoCodeEligiblePinningController.isPromoCodeEligiblePinned()) { promoCode, isPromoCodeEligiblePinned ->
                promoCode || isPromoCodeEligiblePinned
            }
            .distinctUntilChanged()

        return observable
    }

    override fun numTickets(): Observable<Int> {
        return listingFilters.map { it.tickets }.distinctUntilChanged()
    }

    override fun pricingOption(): Observable<PricingOption> {
        return listingFilters.map { it.pricingOption }.distinctUntilChanged()
    }

    init {
        val startEvent = BehaviorRelay.create<Unit>().also { relay -> relay.accept(Unit) }

        // Builds the comparator from the sort and the latest event. It is rebuilt only when the
        // sort changes, not when a new event arrives, and sort changes made before the first event
        // are lost.
        currentSort()
            .withLatestFrom(eventSource)
            .map { (sort, event) ->
                LegacyListingsComparatorsAndFiltering.listingsComparator(sort, pricingHelper, event)
            }
            .subscribe(sortComparator)

        // Side effect on each response. It hands the packages and seat types to their controllers
        // before any filtering sees that response.
        val packagesFilter = listingsSource.doOnNext {
            listingsPackagesController.processNewPackages(it.packages)
            listingSeatTypesController.processNewSeatTypes(it.seatTypes)
        }

        // Skips filter values equal to the previous one, so a patch that changes nothing does not
        // run the filtering again.
        val listingFiltersSource: Observable<LegacyListingFilters> = listingFilters.distinctUntilChanged()

        // publish shares one subscription to the response stream between the filtering pipeline
        // and the reset stream, so the controller side effects run once per response. connect is
        // called only after both are subscribed, so neither misses the first response.
        packagesFilter.publish().also { packagesFilterAction ->
            Flowable
                .combineLatest(
                    eventSource.toFlowable(BackpressureStrategy.LATEST),
                    packagesFilterAction.toFlowable(BackpressureStrategy.LATEST),
                    listingFiltersSource.toFlowable(BackpressureStrategy.LATEST),
                    Function3 { event: Event, legacyListingsResponseMeta: LegacyListingsResponseMeta, legacyListingFilters: LegacyListingFilters ->
                        Triple(event, legacyListingsResponseMeta, legacyListingFilters)
                    }
                )
                .sample(16, TimeUnit.MILLISECONDS, Schedulers.computation())
                .doOnNext { triplet ->
                    logger.d(TAG, "Listings pre-filtered, count: ${triplet.second.response.listings?.size}, filters: ${triplet.third}")
                }
                .onBackpressureLatest()
                .observeOn(workScheduler)
                .flatMap { (event, packagesFilterAction, filters) ->
                    Flowable
                        .fromIterable(packagesFilterAction.response.listings ?: emptyList())
                        .filter { listing ->
                            filters.tickets.let { numTickets ->
                                numTickets <= 0 || listing.splits?.contains(numTickets) == true
                            } && !(!listing.isEticket && filters.eTickets) && !(!listing.eligibleForPromo && filters.promoCode) && filters.seatTypes.adaSeatTypes.let { seatTypes ->
                                if (seatTypes.isEmpty()) {
                                    // Before this point a listing must already pass three checks:
                                    // a positive ticket count must appear in its splits, and the
                                    // e-ticket and promo switches, when on, require an e-ticket or
                                    // a promo-eligible listing. An empty seat-type list applies no
                                    // ADA filtering.
                                    true
                                } else {
                                    // With every switch off, listings matching no switch still pass
                                    val defaultEnabled = seatTypes.none { it.enabled }
                                    // The first switch whose label appears in the listing's ADA
                                    // subtypes decides the result. Later matching switches are
                                    // ignored.
                                    val seatTypeMeta = seatTypes.firstOrNull { seatTypeSwitch ->
                                        listing.adaSubTypes?.contains(seatTypeSwitch.label) == true
                                    }
                                    // Example with switch A off and switch B on: a listing tagged
                                    // A fails, a listing tagged B passes and an untagged listing
                                    // fails. With A and B both off, all three pass.
                                    if (seatTypeMeta == null) defaultEnabled else defaultEnabled || seatTypeMeta.enabled
                                }
                            } && (filters.seatTypes.obstructedView?.takeIf { it.enabled }
                                ?.let { switch ->
                                    !(switch.enabled && listing.obstructedView == true)
                                }
                                ?: true) && !(filters.primaryOnly && (listing.market?.characteristics?.isPrimary != true)) && filters.prices.let {
                                // Reached after two more checks. The obstructed-view switch, when
                                // on, drops listings flagged obstructed, and the primary-only
                                // filter requires isPrimary to be true. The price is computed for
                                // the event only when at least one bound is set.
                                if (it._min != null || it._max != null) {
                                    it.withinMinMax(
                                        pricingHelper.getLegacyListingPrice(
                                            event = event,
                                            listing = listing
                                        )
                                    )
                                } else {
                                    // With neither bound set, no price is computed and every
                                    // listing passes.
                                    true
                                }
                            } && filters.packages.meta.let { packages ->
                                if (packages.isEmpty()) {
                                    // No package metadata means no package filtering.
                                    true
                                } else {
                                    // Matches by isSameAs against the package meta built from the
                                    // listing. The first match wins.
                                    val packageMeta = packages.firstOrNull { it.isSameAs(listing.toPackageMeta()) }

                                    // With every switch off, only prime-priced packages of known types pass
                                    val defaultEnabled = packages.none { it.enabled }
                                    // If no switch is on, a listing with no matching package
                                    // passes. If any switch is on, it fails.
                                    if (packageMeta == null) {
                                        defaultEnabled
                                    } else if (defaultEnabled) {
                                        // With every switch off, a listing whose package matches
                                        // passes only if that package's price type is PRIME.
                                        packageMeta.packagePriceType == LegacyListing.LegacyPackagePriceType.PRIME
                                    } else {
                                        // Once any switch is on, a matched listing follows its own
                                        // switch.
                                        packageMeta.enabled
                                    }
                                }
                            } && !(filters.tickets == 10 && listing.quantity < 10) && filters.categories.all { (it.listing_ids ?: emptyList()).contains(listing.id) }
                        }
                        .compose(RxUtils.toListTransformer(packagesFilterAction.response.listings?.size ?: 0))
                        .map {
                            // Before this stage, a listing also had to pass two last checks: a
                            // filter of exactly 10 tickets drops listings with fewer than 10, and
                            // each selected category must list the listing's id. Categories with
                            // null ids reject every listing, and an empty category list accepts
                            // all.
                            filters.tickets.let { tickets ->
                                // Keep only the cheapest listing of each group
                                val groupedListings: Map<String, List<LegacyListing>> = it.groupBy { listing ->
                                    listing.groupKey.let { key ->
                                        if (tickets == 0 && listing.splits.isNotNullOrEmpty())
                                            // With no ticket count chosen, the largest split is
                                            // appended to the key. For example, key "x" with
                                            // splits [1, 2, 4] becomes "x4", so listings that
                                            // share a key but differ in largest split stay
                                            // separate.
                                            key + listing.splits!!.last()
                                        else
                                            key
                                    }
                                }

                                // Built on each emission from the current event, so prices are
                                // compared for that event.
                                val comparator = LegacyListingsComparatorsAndFiltering.LEGACY_PRICE_COMPARATOR_FACTORY.invoke(pricingHelper, event)

                                // groupBy never makes an empty group, so first() always has a
                                // listing to return.
                                groupedListings.values.map { listings ->
                                    listings.sortedWith(comparator).first()
                                }
                            }
                        }
                }
                .compose { filterListingsSource ->
                    Flowable
                        .combineLatest(
                            filterListingsSource,
                            sortComparator.toFlowable(BackpressureStrategy.LATEST),
                            BiFunction { listings: List<LegacyListing>, comparator: Comparator<LegacyListing> -> Pair(listings, comparator) }
                        )
                        .flatMap { (listings, comparator) ->
                            Flowable
                                .just(listings)
                                .compose(
                                    LegacyListingsComparatorsAndFiltering.sortListings(
                                        comparator = comparator,
                                        workScheduler = workScheduler,
                                        publishScheduler = publishScheduler
                                    )
                                )
                        }
                }
                .onBackpressureLatest()
                .observeOn(publishScheduler)
                .subscribe(
                    {
                        // Runs on publishScheduler after sorting. Each result replaces the
                        // previous list.
                        logger.d(TAG, "Listings sorted and filtered, count: ${it.size}")
                        filteredListings.accept(it)
                    },
                    {
                        // After an error the stream terminates, so later responses and filter
                        // changes no longer reach filteredListings.
                        logger.e(TAG, "Error filtering listings", it)
                    }
                )

            // Swaps in new seat-type switches while leaving the other filters as they are. Updates
            // that arrive before the first reset are dropped.
            listingSeatTypesController.getSeatTypes().subscribe { seatTypeMeta ->
                listingFilters.value?.also { filters ->
                    listingFilters.accept(filters.copy(seatTypes = seatTypeMeta))
                }
            }

            // Same patching as for seat types, applied to package metadata.
            listingsPackagesController.getPackages().subscribe { packageMeta ->
                listingFilters.value?.also { filters ->
                    listingFilters.accept(filters.copy(packages = packageMeta))
                }
            }

            // A new-package notification clears the chosen ticket count, which also turns on the
            // split-based grouping key.
            listingsPackagesController.getNewPackageNotifications().subscribe {
                listingFilters.value?.also { filters ->
                    listingFilters.accept(filters.copy(tickets = 0))
                }
            }

            // startEvent always holds a value, so this stream fires as soon as a response and an
            // event exist. It fires again on every later response or event, and each time the
            // user's filter choices are discarded.
            Observable.combineLatest(
                listOf(startEvent, packagesFilterAction, eventSource),
                Function<Array<Any>, Triple<Unit, LegacyListingsResponseMeta, Event>> { array ->
                    Triple(array[0] as Unit, array[1] as LegacyListingsResponseMeta, array[2] as Event)
                }
            )
                .subscribe {
                    // The arguments are positional and must follow the constructor's order. Only
                    // the sort, the pricing option, the package and seat-type reset states and the
                    // primary-only flag come from outside. The primary-only flag comes from the
                    // current response.
                    listingFilters.accept(
                        LegacyListingFilters(
                            0,
                            false,
                            CurrentMinMaxPrice(null, null),
                            false,
                            eventUserPreferences.listingSortMethod,
                            EventScreenPricingOptionDefaultEvaluator.getDefaultPricingOption(it.third, pricingPreferenceRepository),
                            listingsPackagesController.getPackagesInResetState(),
                            listingSeatTypesController.getSeatTypesInResetState(),
                            emptyList(),
                            it.second.isPrimaryFilterDefaultedOn
                        )
                    )
                }
        }.connect()
    }
}
