/*
 * Keeps one current set of listing filters, turns the raw listings plus the event into a filtered
 * and sorted list, and publishes that list. Every filter lives in one ListingFilters value held by
 * a BehaviorRelay: each setter copies the latest value with one field changed and pushes it back,
 * and each getter maps the relay to one field. The init block wires the rest. It replays a reset
 * that installs default filters once the event is known, and it mirrors package and seat-type
 * changes from their controllers into the filters. It also runs a sampled background pipeline that
 * filters, then sorts, then publishes on publishScheduler. Setters do nothing until that first
 * reset has stored a value.
 */
package com.galrotro.listing.mapbox.event

import android.annotation.SuppressLint

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.api.listings.model.ListingsPackage
import com.galrotro.android.contract.Logger
import com.galrotro.android.userpreferences.PricingPreferenceRepositoryImpl
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.listing.helper.PricingHelper
import com.galrotro.listing.listings.ListingFiltersController
import com.galrotro.listing.listings.PackageViewModel
import com.galrotro.listing.listings.SeatTypeGroup
import com.galrotro.listing.listings.SeatTypeMeta
import com.galrotro.listing.mapbox.PromoCodeEligiblePinningController
import com.galrotro.listing.model.listing.CurrentMinMaxExpectedValue
import com.galrotro.listing.model.listing.CurrentMinMaxPrice
import com.galrotro.listing.util.EventUserPreferences
import com.galrotro.pricing.core.repository.PricingPreferenceRepository

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

/**
 * The Disposables returned by the subscriptions in init are never stored, so those subscriptions
 * stay active for as long as their sources keep emitting.
 */
@SuppressLint("CheckResult")
internal class ListingFiltersControllerImpl(
    listingsSource: Observable<List<ListingGroup>>,
    private val eventUserPreferences: EventUserPreferences,
    private val pricingHelper: PricingHelper,
    pricingPreferenceRepository: PricingPreferenceRepositoryImpl,
    private val promoCodeEligiblePinningController: PromoCodeEligiblePinningController,
    private val workScheduler: Scheduler,
    private val publishScheduler: Scheduler,
    internal val logger: Logger,
    private val listingsPackagesController: ListingsPackagesController,
    private val listingSeatTypesController: ListingSeatTypesController,
    eventSource: Single<Event>,
) : ListingFiltersController {

    /**
     * Holds the concrete repository under the interface type, so the rest of the class only reads
     * and writes pricingOption.
     */
    internal val pricingPreferenceRepository: PricingPreferenceRepository = pricingPreferenceRepository

    /**
     * Stays empty until the first reset has produced default filters, so every `value?.copy(...)`
     * setter is skipped until then.
     */
    private val listingFilters = BehaviorRelay.create<ListingFilters>()

    /**
     * Fed in init from the current sort and the event, and read by the sorting stage of the
     * filtering pipeline.
     */
    private val sortComparator = BehaviorRelay.create<Pair<Comparator<ListingGroup>, Boolean>>()

    /**
     * Re-wraps the Single so it can join combineLatest; every subscriber starts its own
     * subscription to eventSource and gets at most one event.
     */
    private val event: Observable<Event> = Observable.fromPublisher(eventSource.toFlowable())

    /**
     * Receives only the pipeline's output, on publishScheduler, and replays the latest sorted list
     * to new observers.
     */
    private val filteredListings = BehaviorRelay.create<List<ListingGroup>>()

    /**
     * A BehaviorRelay, so the reset() call made in init is replayed when the reset subscription is
     * attached at the end of init.
     */
    private val resetRelay = BehaviorRelay.create<Unit>()

    // Default filters: packages other than bundles are deselected, the pricing option is kept if set
    private fun getDefaultFilters(filters: ListingFilters?, pricingOption: PricingOption): ListingFilters {
        // Only bundle packages keep their selection. Every other package is forced to unselected,
        // so a default state never has, for example, a Prime package selected.
        val packageViewModels = filters?.packageViewModels?.map { packageViewModel ->
            if (packageViewModel.listingsPackage.packagePriceType != ListingsPackage.PackagePriceType.Bundle) {
                packageViewModel.copy(selected = false)
            } else {
                packageViewModel
            }
        }
        // The sort comes from the stored user preference, which setSort skips for
        // SORT_BY_BEST_SEAT, so that sort is never restored as a default.
        val listingSortMethod = eventUserPreferences.listingSortMethod
        // The current pricing option wins over the computed default, so a reset never discards a
        // pricing option that was already chosen.
        val defaultPricingOption = filters?.pricingOption ?: pricingOption
        val defaultPackageViewModels = packageViewModels?.toSet() ?: emptySet()
        val seatTypes = listingSeatTypesController.seatTypesInResetState
        return ListingFilters(
            numTickets = 0L,
            eTickets = false,
            price = CurrentMinMaxPrice(null, null),
            expectedValues = CurrentMinMaxExpectedValue(null, null),
            promoCodeEligibleOnly = false,
            listingSortMethod = listingSortMethod,
            pricingOption = defaultPricingOption,
            packageViewModels = defaultPackageViewModels,
            seatTypes = seatTypes,
            collections = emptySet(),
            primaryOnly = false,
        )
    }

    override fun collections(): Observable<Set<Collection>> {
        return listingFilters.map { it.collections }.distinctUntilChanged()
    }

    override fun currentSort(): Observable<ListingSortMethod> {
        return listingFilters.map { it.listingSortMethod }.distinctUntilChanged()
    }

    override fun eTickets(): Observable<Boolean?> {
        return listingFilters.map { it.eTickets }.distinctUntilChanged()
    }

    override fun expectedValues(): Observable<CurrentMinMaxExpectedValue?> {
        return listingFilters.map { it.expectedValues }.distinctUntilChanged()
    }

    override fun filteredListings(): BehaviorRelay<List<ListingGroup>> {
        return filteredListings
    }

    override fun filters(): BehaviorRelay<ListingFilters> {
        return listingFilters
    }

    /**
     * A user's stored default takes priority over the event-derived option. The result fails if
     * the event source errors or finishes without emitting.
     */
    fun getDefaultPricingOption(): Single<PricingOption> {
        return event.firstOrError().map { event ->
            val preferredOption = eventUserPreferences.defaultPricingOption
            if (preferredOption != null) {
                preferredOption
            } else {
                pricingHelper.getDefaultPricingOptionForEvent(event)
            }
        }
    }

    /**
     * Compares the filters against defaults rebuilt from those same filters. Because the pricing
     * option is carried over, it never counts as a customization. Example: filters equal to the
     * defaults except numTickets = 2 give true, and reset() brings them back to false.
     */
    override fun isCustomized(): Observable<Boolean> {
        return Observable.combineLatest(
            listingFilters,
            getDefaultPricingOption().toObservable(),
        ) { filters, defaultPricingOption ->
            filters to defaultPricingOption
        }.map { (filters, defaultPricingOption) ->
            filters != getDefaultFilters(filters, defaultPricingOption)
        }
    }

    /**
     * Unlike the other getters this one has no distinctUntilChanged, so it emits on every filters
     * change, even when primaryOnly is unchanged.
     */
    override fun isPrimaryOnly(): Observable<Boolean?> {
        return listingFilters.map { it.primaryOnly }
    }

    override fun numTickets(): Observable<Long?> {
        return listingFilters.map { it.numTickets }.distinctUntilChanged()
    }

    override fun packages(): Observable<Set<PackageViewModel>> {
        return listingFilters.map { it.packageViewModels }.distinctUntilChanged()
    }

    override fun prices(): Observable<CurrentMinMaxPrice> {
        return listingFilters.map { it.price }.distinctUntilChanged()
    }

    override fun pricingOption(): Observable<PricingOption?> {
        return listingFilters.map { it.pricingOption }.distinctUntilChanged()
    }

    /**
     * Reports true when either the filter flag or the pinning controller's pinned state is true.
     * Example: flag false and pinned true gives true.
     */
    override fun promoCodeEligibleOnly(): Observable<Boolean> {
        val promoCodeEligibleOnly = listingFilters.map { it.promoCodeEligibleOnly }

        return Observable.combineLatest(
            promoCodeEligibleOnly,
            promoCodeEligiblePinningController.isPromoCodeEligiblePinned(),
        ) { original, pinned ->
            original to pinned
        }.map { (original, pinned) ->
            original || pinned
        }.distinctUntilChanged()
    }

    /**
     * Only signals the relay. The defaults are built asynchronously by the subscription in init
     * once the default pricing option resolves.
     */
    override fun reset() {
        resetRelay.accept(Unit)
    }

    override fun seatTypes(): Observable<SeatTypeGroup> {
        return listingFilters.map { it.seatTypes }.distinctUntilChanged()
    }

    override fun setCollections(collections: LinkedHashSet<Collection>) {
        listingFilters.value?.copy(collections = collections)
            ?.let { listingFilters.accept(it) }
    }

    override fun setEtickets(eTickets: Boolean) {
        listingFilters.value?.copy(eTickets = eTickets)
            ?.let { listingFilters.accept(it) }
    }

    override fun setExpectedValues(currentMinMaxExpectedValue: CurrentMinMaxExpectedValue) {
        listingFilters.value?.copy(expectedValues = currentMinMaxExpectedValue)
            ?.let { listingFilters.accept(it) }
    }

    override fun setNumTickets(numTickets: Long) {
        listingFilters.value?.copy(numTickets = numTickets)
            ?.let { listingFilters.accept(it) }
    }

    override fun setPrices(currentMinMaxPrice: CurrentMinMaxPrice) {
        listingFilters.value?.copy(price = currentMinMaxPrice)
            ?.let { listingFilters.accept(it) }
    }

    /**
     * With persist set, the option is written to the repository before the filters change, and
     * only when filters already exist. The init block calls this with persist false so that
     * applied defaults are not stored.
     */
    override fun setPricingOption(
        pricing: PricingOption,
        persist: Boolean,
    ) {
        val currentFilters = listingFilters.value
        if (currentFilters != null) {
            if (persist) {
                pricingPreferenceRepository.pricingOption = pricing
            }

            listingFilters.accept(currentFilters.copy(pricingOption = pricing))
        }
    }

    override fun setPrimaryOnly(primaryOnly: Boolean) {
        listingFilters.value?.copy(primaryOnly = primaryOnly)
            ?.let { listingFilters.accept(it) }
    }

    /**
     * Does not edit the filters directly. It hands the adjusted package set to the packages
     * controller, and the filters change only if that controller's packageViewModels stream emits,
     * through the subscription in init.
     */
    override fun setPrime(prime: Boolean) {
        listingFilters.value?.let { currentFilters ->
            val transform = currentFilters.packageViewModels
                .map { packageViewModel ->
                    val isPrimality = packageViewModel.listingsPackage.packagePriceType == ListingsPackage.PackagePriceType.Prime
                    if (isPrimality) {
                        packageViewModel.copy(selected = prime)
                    } else {
                        packageViewModel
                    }
                }
                .toSet()
            listingsPackagesController.processPackageUpdates(transform)
        }
    }

    override fun setPromoCodeEligibleOnly(promoCodeEligibleOnly: Boolean) {
        // Pins regardless of the passed value. promoCodeEligibleOnly() then reports true even
        // after the flag is set back to false, while the pinned state stays true.
        promoCodeEligiblePinningController.setPromoCodeEligiblePinned()
        listingFilters.value?.copy(promoCodeEligibleOnly = promoCodeEligibleOnly)
            ?.let { listingFilters.accept(it) }
    }

    override fun setSort(sortMethod: ListingSortMethod) {
        // SORT_BY_BEST_SEAT is applied to the current filters but never persisted, so the next
        // defaults use the previously stored sort.
        if (sortMethod != ListingSortMethod.SORT_BY_BEST_SEAT) {
            eventUserPreferences.listingSortMethod = sortMethod
        }

        listingFilters.value?.copy(listingSortMethod = sortMethod)
            ?.let { listingFilters.accept(it) }
    }

    /**
     * Builds comparators directly from the current sort and the event instead of reading the
     * sortComparator relay, so collectors get their own stream.
     */
    override fun sortComparator(): Flow<Pair<Comparator<ListingGroup>, Boolean>> =
        currentSort().asFlow()
            .combine(event.asFlow()) { a, b -> a to b }
            .map { (sort, event) -> sort.getComparator(event, workScheduler, logger) }

    override fun updatePackage(packageViewModel: PackageViewModel) {
        listingsPackagesController.processPackageUpdates(setOf(packageViewModel))
    }

    override fun updatePackages(packageViewModels: Set<PackageViewModel>) {
        listingsPackagesController.processPackageUpdates(packageViewModels)
    }

    /**
     * Only packages whose price type is in the set are sent, all marked selected. Packages of
     * other types are left out of the update rather than deselected.
     */
    override fun updatePackagesWithPriceTypes(types: Set<ListingsPackage.PackagePriceType>) {
        listingsPackagesController.packages
            .filter {
                types.contains(it.packagePriceType)
            }
            .map { PackageViewModel(it, selected = true) }
            .toSet()
            .also { updatePackages(it) }
    }

    override fun updateSeatType(seatTypeMeta: SeatTypeMeta) {
        listingSeatTypesController.processSeatTypeUpdate(seatTypeMeta)
    }

    override fun updateSeatTypes(seatTypeGroup: SeatTypeGroup) {
        listingSeatTypesController.processSeatTypeUpdates(seatTypeGroup)
    }

    companion object {
        const val TAG = "ListingFiltersControllerImpl"
    }

    init {
        // All three sources are subscribed in this block to keep the filters aligned with the
        // package and seat-type controllers.
        val packageViewModelsFlow = listingsPackagesController.packageViewModels
        val newPackagesEventsFlow = listingsPackagesController.newPackageNotifications
        val seatTypesFlow = listingSeatTypesController.seatTypes

        // Fires before the reset subscription below exists. The BehaviorRelay keeps the Unit, so
        // defaults are installed once that subscription is attached.
        reset()

        Observable.combineLatest(
            currentSort(),
            event,
        ) { sort, event -> sort to event }.map { (sort, event) ->
            sort.getComparator(event, workScheduler, logger)
        }.subscribe(sortComparator)

        // pair the listings with the current event whenever either changes
        val listings = Observable.combineLatest(
            listingsSource,
            event,
        ) { originalListings, event -> originalListings to event }.doOnNext { (originalListings, _) ->
            logger.v(TAG, "listings: ${originalListings.size}")
        }

        // Only logs the persisted pricing option next to the event's recommended candidate. Any
        // error is replaced by a pair of empty strings, so the log line still appears.
        Single.just(pricingPreferenceRepository.pricingOption.toString()).zipWith(
            event.firstOrError().map { event ->
                PricingHelper.getPricingJourneyCandidateFromEvent(event, TAG) ?: ""
            },
        ) { defaultPriceOption, recommendedPricingOption ->
            defaultPriceOption to recommendedPricingOption
        }.onErrorReturn {
            "" to ""
        }.subscribe { (defaultPricingOption, recommendedPricingOption) ->
            logger.v(TAG, "pricingOption: $defaultPricingOption, recommended: $recommendedPricingOption")
        }

        // Apply the default pricing option until the filters carry one of their own
        var pricingOptionSet = false
        // Applies the default pricing option until any filters value carrying a pricing option is
        // seen. After that the flag stays true and later defaults are always filtered out. Calls
        // made here go through setPricingOption with persist false.
        Observable.combineLatest(
            listingFilters.map { it.pricingOption != null },
            getDefaultPricingOption().toObservable(),
        ) { hasPricingOption, defaultPricingOption -> hasPricingOption to defaultPricingOption }
            .filter { (hasPricingOption, _) ->
                if (hasPricingOption) {
                    pricingOptionSet = true
                }
                !pricingOptionSet
            }
            .map { (_, defaultPricingOption) -> defaultPricingOption }
            .distinctUntilChanged()
            .subscribe { setPricingOption(it, false) }

        // Samples listing and filter updates so we're not having a ton of computations at once.
        // In addition, the filtering runs on a background thread so we don't block the UI
        val toFlowable = BackpressureStrategy.LATEST
        // Distinct filters keep identical copies from refiltering. LATEST backpressure keeps only
        // the newest pending pair when filtering falls behind.
        Flowable.combineLatest(
            listings.toFlowable(toFlowable),
            listingFilters.distinctUntilChanged().toFlowable(toFlowable),
        ) { listingSource, listingFilters -> listingSource to listingFilters }
            .sample(16L, TimeUnit.MILLISECONDS, Schedulers.computation())
            .doOnNext { logger.v(TAG, "filter: and sort: $it") }
            .onBackpressureLatest()
            .observeOn(workScheduler) // Move the filtering to a background thread
            .flatMap({ (listingsWithEvent, filter) ->
                // apply filters
                Flowable.fromCallable { listingsWithEvent.first.filterAndMapInfo(filter, workScheduler, logger) }
            }, Flowable.bufferSize(), Flowable.bufferSize())
            .compose { flowable ->
                Flowable.combineLatest(
                    flowable,
                    sortComparator.toFlowable(toFlowable),
                ) { listingSource, sortComparator -> listingSource to sortComparator }
                    .flatMap({ (listings, sortComparator) ->
                        // take listings that were filtered then sort those listings
                        Flowable.fromCallable { listings.toList().sortedWith(sortComparator.first) }
                    }, Flowable.bufferSize(), Flowable.bufferSize())
            }
            .onBackpressureLatest()
            .observeOn(publishScheduler)
            .subscribe(
                { filteredListings.accept(it) },
                { logger.e(TAG, it, "Failed to apply filters and sorting to listings") },
            )

        // Keep the seat types of the filters in sync
        seatTypesFlow
            .subscribe { seatTypes ->
                listingFilters.value?.copy(seatTypes = seatTypes)
                    ?.let { listingFilters.accept(it) }
            }

        // Keep the packages of the filters in sync
        packageViewModelsFlow.subscribe { packageViewModels ->
            listingFilters.value?.copy(packageViewModels = packageViewModels)
                ?.let { listingFilters.accept(it) }
        }

        // When at least one newly reported package is selected, the whole package set is pushed
        // back through updatePackages; otherwise the notification is ignored.
        newPackagesEventsFlow
            .subscribe {
                if (it.new.any { ep -> ep.selected }) {
                    updatePackages(it.all.toSet())
                }
            }

        // handle central reset / reinitialize
        resetRelay
            .switchMap { getDefaultPricingOption().toObservable() }
            .subscribe { defaultPricingOption ->
                listingFilters.accept(getDefaultFilters(listingFilters.value, defaultPricingOption))
            }
    }
}
