/*
 * Holds one event's listing filter settings in a single relay, and turns each pairing of listings
 * response and filters into a sorted, filtered result that it publishes. Setters copy the latest
 * ListingFilters with one field changed and push the copy back. Seat types, packages and the
 * quantity filter come in from their own controllers and sources and are merged into the same
 * relay. The pipeline in init numbers each input, sorts it on workScheduler with the latest
 * SortComparator, filters and badges it, and publishes the result on publishScheduler. filtered()
 * compares input numbers with completed-pass numbers to report Loading or Success.
 */
package com.galrotro.android.listings.core

import androidx.annotation.VisibleForTesting
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.Logger
import com.galrotro.android.listings.core.repository.QuantityFilterRepository
import com.galrotro.android.userpreferences.PricingPreferenceRepositoryImpl
import com.galrotro.android.userpreferences.UserPreferencesImpl
import com.galrotro.android.utilities.preferences.AppPreferences
import com.galrotro.coroutines.core.ComponentScope
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.coroutines.rx2.disposeWith
import com.galrotro.domain.common.date.EpochInstant
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.domain.common.model.listings.CurrentMinMaxExpectedValue
import com.galrotro.domain.common.model.listings.CurrentMinMaxPrice
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.listings.ListingsFilter
import com.galrotro.domain.common.model.listings.ListingsPackage
import com.galrotro.domain.common.model.listings.ListingsResponse
import com.galrotro.domain.common.model.listings.PillSection
import com.galrotro.domain.common.model.listings.SeatFeature
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.kotlin.extensions.copyWithUpdatedItem
import com.galrotro.pricing.core.logic.GetDefaultPricingOptionLogic
import com.galrotro.pricing.core.repository.PricingPreferenceRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asPublisher
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

/**
 * response and event are only wrapped and subscribed to here; each eventSideEffects emission
 * re-filters the latest sorted pass, and every Rx subscription made in init is disposed with
 * scope.
 */
class ListingFiltersControllerImpl(
    response: Observable<ListingsResponse>,
    private val eventUserPreferences: EventUserPreferences,
    internal val getListingDisplayPriceForEvent: GetListingDisplayPriceForEventLogic,
    internal val promoCodeEligiblePinningController: PromoCodeEligiblePinningController,
    @get:VisibleForTesting internal val workScheduler: Scheduler,
    @get:VisibleForTesting internal val publishScheduler: Scheduler,
    internal val logger: Logger,
    internal val listingsPackagesController: ListingsPackagesController,
    internal val listingSeatTypesController: ListingSeatTypesController,
    event: Single<Event>,
    private val getDefaultPricingOption: GetDefaultPricingOptionLogic.Impl,
    internal val quantityFilterRepository: QuantityFilterRepository,
    internal val pricingPreferenceRepository: PricingPreferenceRepository,
    private val ioDispatcher: IoDispatcher,
    internal val isSellerMode: Boolean,
    private val isMarketIntelSupported: Boolean,
    private val determineMarketIntelBadges: DetermineMarketIntelBadgesLogic,

    eventSideEffects: Flow<*>,
    scope: ComponentScope,
) : ListingFiltersController {
    /**
     * Written on the listings stream whenever a response and event pair arrives, and read on
     * workScheduler when badges are built, so the flag is volatile to make the write visible
     * across threads.
     */
    @Volatile
    @VisibleForTesting
    internal var marketIntelEnabled: Boolean = false

    /**
     * The main source of truth for filter settings and values.
     */
    internal val listingFilters = BehaviorRelay.create<ListingFilters>()

    /**
     * The stream that triggers a new sort comparator that will be used for sorting the listings.
     */
    internal val sortComparator = BehaviorRelay.create<SortComparator>()

    /**
     * A relay that accepts the filtered listings of the latest completed pass.
     */
    internal val filteredListings = BehaviorRelay.create<FilteredListings>()

    /**
     * The relay that accepts the completed passes, together with the filters that were used to produce them.
     * */
    internal val completedPasses = BehaviorRelay.create<CompletedPass>()

    /**
     * The relay that accepts all the inputs that will run through the filter system.
     */
    internal val filterInputs = BehaviorRelay.create<FilterInput>()

    /**
     * Starts at zero, so the first filter input is numbered 1; numbers only grow, which lets
     * filtered() tell whether a completed pass is stale.
     */
    internal val filterInputCount = AtomicLong()

    /**
     * Triggers a reset of the filters to their defaults.
     */
    internal val resetRelay = BehaviorRelay.create<ListingFiltersController.ResetOptions>()

    /**
     * Wraps the single event so it can take part in combineLatest; it emits one value and
     * completes, and combineLatest keeps reusing that value.
     */
    @get:VisibleForTesting
    internal val event: Observable<Event> = Observable.fromPublisher(event.toFlowable())

    /**
     * The quantity filter used for events that don't use the saved quantity.
     */
    @VisibleForTesting
    val pageQuantityFilter = MutableStateFlow(ListingsFilter.Quantity(null, EpochInstant.now()))

    init {
        // resetRelay is a BehaviorRelay, so this SoftReset is replayed to the reset subscription
        // at the end of init, which builds the first ListingFilters; until then every setter's
        // listingFilters.value?.let does nothing.
        resetRelay.accept(ListingFiltersController.ResetOptions.SoftReset)

        // currentSort() derives from listingFilters, so no comparator exists until the first
        // filters arrive, and a new one is built whenever the sort method changes.
        Observables.combineLatest(currentSort(), this.event)
            .map { (sort, event) -> SortComparator(sort, event, getListingDisplayPriceForEvent) }
            .subscribe(sortComparator)
            .disposeWith(scope)

        // The doOnNext runs for each subscriber, and only the sorting pipeline below subscribes,
        // so marketIntelEnabled is refreshed just before each response is combined with the
        // filters.
        val listings = Observables.combineLatest(response, this.event)
            .doOnNext { (_, event) -> marketIntelEnabled = isMarketIntelEnabledFor(event) }

        // Logs the stored pricing option and the event id once, reaching AppPreferences through
        // casts to the concrete preference types; any error is replaced with a placeholder pair so
        // the subscription ends normally.
        Singles.zip(
            Single.just(
                (((pricingPreferenceRepository as PricingPreferenceRepositoryImpl).eventUserPreferences as UserPreferencesImpl)
                    .preferences as AppPreferences).pricingOption.toString()
            ),
            this.event.firstOrError().map { event -> event.id.toString() },
        )
            .onErrorReturn { "" to "" }
            .subscribe { (pricingOption, eventId) ->
                logger.d(tag = TAG, message = "Pricing option $pricingOption for event $eventId")
            }
            .disposeWith(scope)

        // Only pricing options that have diverged from the event's default are passed on
        var pricingOptionChanged = false
        Observables.combineLatest(
            listingFilters.distinctUntilChanged().map { it.pricingOption },
            getDefaultPricingOption().toObservable(),
        )
            .filter { (pricingOption, defaultPricingOption) ->
                pricingOptionChanged = pricingOptionChanged || pricingOption != defaultPricingOption
                // The flag latches: with default A, an emission of A is skipped; B sets the flag
                // and saves B; a later A still passes and is saved, because the flag stays true
                // and A differs from B.
                pricingOptionChanged
            }
            .map { (pricingOption, _) -> pricingOption }
            .distinctUntilChanged()
            .subscribe { pricingOption -> pricingPreferenceRepository.setPricingOption(pricingOption) }
            .disposeWith(scope)

        // Every combination of listings and filters becomes a numbered filter input that is sorted on the
        // work scheduler
        val sortedListings = Flowables.combineLatest(
            listings.toFlowable(BackpressureStrategy.LATEST),
            listingFilters.distinctUntilChanged().toFlowable(BackpressureStrategy.LATEST),
        )
            .map { listingsAndFilters -> FilterInput(filterInputCount.incrementAndGet(), listingsAndFilters) }
            .doOnNext(filterInputs::accept)
            .debounce(16, TimeUnit.MILLISECONDS)
            .doOnNext { input -> logger.d(tag = TAG, message = "Filtering input ${input.number}") }
            .onBackpressureLatest()
            .observeOn(workScheduler)
            .switchMap { input ->
                val (listingsAndEvent, filters) = input.listingsAndFilters
                // Each input is taken from a 16 ms debounce, so in a burst only the last input is
                // sorted, while filterInputs still saw every number and filtered() shows Loading
                // until a later pass catches up.
                val (listingsResponse, event) = listingsAndEvent
                // switchMap drops work for an older input when a newer one arrives, and a new
                // comparator re-sorts the current input under the same number without creating a
                // new input.
                sortComparator.toFlowable(BackpressureStrategy.LATEST).map { comparator ->
                    SortedPass(
                        listingsResponse,
                        listingsResponse.listings.sortedWith(comparator),
                        filters,
                        event,
                        input.number,
                    )
                }
            }

        // Side effects are wrapped in Some because RxJava forbids null items; None lets
        // combineLatest fire before any side effect, and distinctUntilChanged ignores repeats of
        // an equal value.
        val sideEffects = Flowable.fromPublisher(
            eventSideEffects
                .map<Any?, Option<Any?>> { Some(it) }
                .asPublisher()
        )
            .startWith(None)
            .distinctUntilChanged()

        // Any new distinct side effect re-runs filtering on the latest sorted pass, and
        // onBackpressureLatest keeps only the newest pair when filtering falls behind.
        Flowables.combineLatest(sortedListings, sideEffects)
            .onBackpressureLatest()
            .observeOn(workScheduler)
            .map { (sortedPass, _) ->
                val listingsForFilters = sortedPass.listings.filter { ListingsComparatorsAndFiltering.filter(getListingDisplayPriceForEvent, sortedPass.filters, it, sortedPass.event) }
                // filter keeps the comparator's order, and the pass keeps the input number of the
                // SortedPass it came from.
                CompletedPass(
                    response = sortedPass.response,
                    filters = sortedPass.filters,
                    filteredListings = FilteredListings(
                        listings = listingsForFilters,
                        venueArea = sortedPass.filters.venueArea,
                        markerBadges = if (marketIntelEnabled) {
                            // Badges are computed only for the filtered listings and only when the
                            // latest event supports market intel; the remaining arguments are
                            // fixed here.
                            determineMarketIntelBadges(listingsForFilters, sortedPass.filters.pricingOption, null, false, false, null)
                        } else {
                            // Without market intel the pass carries no marker badges.
                            emptyMap()
                        },
                    ),
                    inputNumber = sortedPass.inputNumber,
                )
            }
            .onBackpressureLatest()
            .observeOn(publishScheduler)
            .subscribe(
                { completedPass ->
                    completedPasses.accept(completedPass)
                    // completedPasses feeds filtered() and filteredListings feeds
                    // filteredListings(); after an error the subscription ends, so no further
                    // passes are published.
                    filteredListings.accept(completedPass.filteredListings)
                },
                { throwable -> logger.e(tag = TAG, throwable = throwable, message = "Unable to filter listings") },
            )
            .disposeWith(scope)

        // Each seat type group replaces seatTypes in the current filters; groups that arrive
        // before the first filters exist are dropped. updateSeatType writes into this same relay,
        // so its changes return here.
        listingSeatTypesController.seatTypes
            .subscribe { seatTypeGroup ->
                listingFilters.value?.let {
                    listingFilters.accept(
                        it.copy(seatTypes = seatTypeGroup)
                    )
                }
            }.disposeWith(scope)

        // Package selection reaches the filters only through this subscription; setPrime hands its
        // changes to listingsPackagesController instead of writing listingFilters directly.
        listingsPackagesController.packageViewModels.subscribe { packageViewModels ->
            listingFilters.value?.let {
                listingFilters.accept(it.copy(packageViewModels = packageViewModels))
            }
        }.disposeWith(scope)

        // Keeps the quantity of the listing filters in sync with the quantity filter
        val observeQuantityFilter = flow {
            // The source is chosen once for each collection, from the event's taxonomy type.
            if (usesSavedQuantity()) {
                // Events that use the saved quantity follow the repository's persisted filter.
                emitAll(quantityFilterRepository.observeQuantityFilter())
            } else {
                // Other events follow the page-local state flow that updateQuantityFilter writes.
                emitAll(pageQuantityFilter)
            }
        }
        // flowOn applies only upstream, so awaiting the event and collecting the repository run on
        // ioDispatcher, while onEach runs on publishScheduler's dispatcher.
        observeQuantityFilter
            .flowOn(ioDispatcher)
            .onEach { quantityFilter ->
                listingFilters.firstOrError().await()
                // Awaiting the first filters keeps an early quantity from being dropped by
                // value?.let; a null quantity becomes 0, so Quantity(null) gives 0 and Quantity(4)
                // gives 4.
                listingFilters.value?.let { filters ->
                    listingFilters.accept(filters.copy(quantity = quantityFilter.data ?: 0L))
                }
            }
            .launchIn(CoroutineScope(scope.coroutineContext + publishScheduler.asCoroutineDispatcher()))

        // Resets the filters to their defaults whenever a reset is requested
        resetRelay
            .flatMapSingle {
                // The emitted reset option is not read, so every option builds the same defaults,
                // keeping the current quantity. On the first SoftReset no filters exist, so
                // quantity is 0 and there are no packages.
                getDefaultPricingOption().map { pricingOption ->
                    getDefaultFilters(
                        filters = listingFilters.value,
                        pricingOption = pricingOption,
                        defaultQuantityFilter = listingFilters.value?.quantity ?: 0L,
                    )
                }
            }
            .subscribe { filters -> listingFilters.accept(filters) }
            .disposeWith(scope)

        // Reports the sorting category once per event; tags are checked in this order, the first
        // match wins, and a null or false result falls through to the next.
        this.event.firstOrError()
            .subscribeBy(
                onSuccess = { event ->
                    when {
                        event.hasTag(BEST_SEAT_TAG) == true -> "Best Seating"
                        event.hasTag(BEST_ROW_TAG) == true -> "Best Row"
                        event.hasTag(HAS_SEATMAP_TAG) == true -> "Seatmap"
                        else -> "Default"
                    }.let(logger::smartCheckoutFilteredSorting)
                },
                onError = {
                    logger.e(TAG, "Unable to send smart checkout event, cannot retrieve event")
                }
            )
            .disposeWith(scope)
    }

    /**
     * Skips the emission when no venue area is set, so observers of listingFilters don't see an
     * unchanged copy.
     */
    override fun clearVenueArea() {
        listingFilters.value?.let { filters ->
            if (filters.venueArea == null) {
                return@let
            }

            listingFilters.accept(
                filters.copy(venueArea = null)
            )
        }
    }

    /**
     * Emits only on sort changes, which keeps the comparator from being rebuilt for unrelated
     * filter edits.
     */
    @VisibleForTesting
    override fun currentSort(): Observable<ListingSortMethod> =
        listingFilters.map { it.sort }.distinctUntilChanged()

    @VisibleForTesting
    override fun eTickets(): Observable<Boolean> = listingFilters.map { it.eTickets }.distinctUntilChanged()

    /**
     * Compares by identity: each pass builds a new list with filter, so every pass emits even when
     * its contents equal the previous list.
     */
    override fun filteredListings(): Observable<List<Listing>> = filteredListings
        .map { it.listings }
        .distinctUntilChanged { previous, current -> previous === current }

    /**
     * Inputs are numbered as they arrive and every completed pass carries the number of the input it
     * filtered, so a pass older than the latest input means that input is still being filtered.
     */
    override fun filtered(): Observable<ListingFiltersController.State> =
        Observables.combineLatest(filterInputs, completedPasses) { input, pass ->
            if (pass.inputNumber >= input.number) {
                // Example: after input 5 arrives, pass 4 gives Loading and pass 5 gives Success;
                // nothing is emitted until both relays hold a value.
                ListingFiltersController.State.Success(
                    ListingFiltersController.FilteredPass(pass.response, pass.filters, pass.filteredListings),
                )
            } else {
                // A newer input is waiting, debounced or still being sorted and filtered.
                ListingFiltersController.State.Loading
            }
        }

    /**
     * Builds the filters a reset or isCustomized compares against; only the quantity and pricing
     * option come from the caller.
     */
    internal fun getDefaultFilters(
        filters: ListingFilters?,
        pricingOption: PricingOption,
        defaultQuantityFilter: Long,
    ): ListingFilters {
        // Bundle packages keep their selection and every other package is deselected; with no
        // filters this is null, and the result is an empty package set.
        val primePackagesOverride = filters?.packageViewModels?.map { packageViewModel ->
            if (packageViewModel.listingsPackage.packagePriceType != ListingsPackage.PackagePriceType.Bundle) {
                packageViewModel.copy(selected = false)
            } else {
                packageViewModel
            }
        }

        val preferences = (eventUserPreferences as UserPreferencesImpl).preferences as AppPreferences
        // Restores the user's saved sort, which setSort never sets to the best-seat sort.
        val sortMethod = ListingSortMethod.fromSerializedName(preferences.listingSortMethodSerializedName)

        // Keeps the known seat types but disables each one, falling back to an empty group when
        // the controller has none.
        val seatTypeGroup = listingSeatTypesController.seatTypes.value?.let { group ->
            SeatTypeGroup(
                adaSeatTypes = group.adaSeatTypes.map { adaSeatType ->
                    adaSeatType.copy(enabled = false)
                }.toSet(),
                obstructedView = group.obstructedView?.let { obstructedView ->
                    SeatTypeMeta.ObstructedView(obstructedView.label, false)
                },
            )
        } ?: SeatTypeGroup(adaSeatTypes = emptySet())

        // Two arguments are passed positionally as false, so their order must match
        // ListingFilters' parameters.
        return ListingFilters(
            quantity = defaultQuantityFilter,
            false,
            prices = CurrentMinMaxPrice(),
            dealQualities = CurrentMinMaxExpectedValue(),
            false,
            sort = sortMethod,
            pricingOption = pricingOption,
            packageViewModels = primePackagesOverride?.toImmutableSet() ?: persistentSetOf(),
            seatTypes = seatTypeGroup,
            selectedSections = persistentSetOf(),
            primaryOnly = false,
            selectedPerks = persistentSetOf(),
            venueArea = null,
        )
    }

    /**
     * Resolves the default option from the first event, passing false as the second argument.
     */
    @VisibleForTesting
    fun getDefaultPricingOption(): Single<PricingOption> =
        event.firstOrError().map { event -> getDefaultPricingOption.invoke(event, false) }

    /**
     * Quantity is compared against 0, so any chosen quantity counts as customized, as does any
     * selected non-Bundle package. In seller mode the filters are not passed and the current
     * pricing option is used, so a pricing change never counts there.
     */
    @VisibleForTesting
    override fun isCustomized(): Observable<Boolean> = Observables
        .combineLatest(listingFilters.distinctUntilChanged(), getDefaultPricingOption().toObservable())
        .map { (filters, defaultPriceOption) ->
            filters != getDefaultFilters(
                filters = filters.takeUnless { isSellerMode },
                pricingOption = if (isSellerMode) filters.pricingOption else defaultPriceOption,
                defaultQuantityFilter = 0,
            )
        }

    /**
     * A missing venue config or map config counts as not a zone map, so market intel then depends
     * only on isMarketIntelSupported.
     */
    override fun isMarketIntelEnabledFor(event: Event): Boolean {
        return isMarketIntelSupported && (event.venueConfig?.mapConfig?.isZoneMap != true)
    }

    @VisibleForTesting
    override fun isPrimaryOnly(): Observable<Boolean> {
        // Has no distinctUntilChanged, so it repeats the same value on every filters emission.
        return listingFilters.map { it.primaryOnly }
    }

    override fun numTickets(): Observable<Long> = listingFilters.map { it.quantity }.distinctUntilChanged()

    override fun packages(): Observable<Set<PackageViewModel>> = listingFilters.map<Set<PackageViewModel>> { it.packageViewModels }
        .distinctUntilChanged()

    @VisibleForTesting
    override fun prices(): Observable<CurrentMinMaxPrice> = listingFilters.map { it.prices }.distinctUntilChanged()

    override fun pricingOption(): Observable<PricingOption> = listingFilters
        .map { it.pricingOption }
        .distinctUntilChanged()

    @VisibleForTesting
    override fun promoCodeEligibleOnly(): Observable<Boolean> {
        // A pinned promo-code listing overrides the filter: pinned plus filter on gives false, and
        // unpinned passes the filter through.
        return Observables.combineLatest(
            listingFilters.map { it.promoCode },
            promoCodeEligiblePinningController.isPromoCodeEligiblePinned,
        )
            .map { (promoCodeEligibleFilter, promoCodeEligiblePinned) ->
                if (promoCodeEligiblePinned) false else promoCodeEligibleFilter
            }
            .distinctUntilChanged()
    }

    /**
     * The defaults are rebuilt by the reset subscription in init, which keeps the current quantity.
     */
    override fun reset(resetType: ListingFiltersController.ResetOptions) {
        // Returns before the new defaults are emitted, since they wait for the default pricing
        // option.
        resetRelay.accept(resetType)
    }

    override fun resetSelectedSections() {
        // Does nothing before the first filters exist, like the other setters.
        listingFilters.value?.let { filters ->
            listingFilters.accept(
                filters.copy(
                    selectedSections = persistentSetOf()
                )
            )
        }
    }

    @VisibleForTesting
    override fun seatTypes(): Observable<SeatTypeGroup> = listingFilters.map { it.seatTypes }.distinctUntilChanged()

    @VisibleForTesting
    override fun selectedPerks(): Observable<Set<SeatFeature>> =
        listingFilters.map { it.selectedPerks }

    @VisibleForTesting
    override fun selectedSections(): Observable<Set<PillSection>> =
        listingFilters.map<Set<PillSection>> { it.selectedSections }.distinctUntilChanged()

    /**
     * setNumTickets(3) does not change the filters here; the quantity changes when the flow
     * collected in init emits the updated filter.
     */
    @VisibleForTesting
    override fun setNumTickets(numTickets: Long) {
        CoroutineScope(ioDispatcher).launch {
            updateQuantityFilter(numTickets)
        }
    }

    @VisibleForTesting
    override fun setPrices(prices: CurrentMinMaxPrice) {
        // Equal values are skipped, so unchanged input never starts a filtering pass.
        listingFilters.value?.let { filters ->
            if (prices != filters.prices) {
                listingFilters.accept(filters.copy(prices = prices))
            }
        }
    }

    override fun setPricingOption(pricingOption: PricingOption) {
        listingFilters.value?.let { filters ->
            if (pricingOption != filters.pricingOption) {
                listingFilters.accept(filters.copy(pricingOption = pricingOption))
            }
        }
    }

    @VisibleForTesting
    override fun setPrimaryOnly(primaryOnly: Boolean) {
        listingFilters.value?.let { filters ->
            if (primaryOnly != filters.primaryOnly) {
                listingFilters.accept(filters.copy(primaryOnly = primaryOnly))
            }
        }
    }

    @VisibleForTesting
    override fun setPrime(isPrime: Boolean) {
        // Only Prime packages take the new selection; listingFilters changes only if the packages
        // controller emits new view models to the subscription in init.
        listingFilters.value?.let { filters ->
            filters.packageViewModels
                .map {
                    if (it.listingsPackage.packagePriceType == ListingsPackage.PackagePriceType.Prime) {
                        it.copy(selected = isPrime)
                    } else {
                        it
                    }
                }
                .toImmutableSet()
                .let(listingsPackagesController::processPackageUpdates)
        }
    }

    @VisibleForTesting
    fun setSort(method: ListingSortMethod) {
        // the best seat sort is not saved as the user's preferred sort
        if (method != ListingSortMethod.SORT_BY_BEST_SEAT) {
            // Saves the serialized sort and tells the backup manager the preferences changed; the
            // filter sort below changes for every method.
            val userPreferences = eventUserPreferences as UserPreferencesImpl
            (userPreferences.preferences as AppPreferences).listingSortMethodSerializedName = method.serializedName
            userPreferences.backupManager.dataChanged()
        }
        listingFilters.value?.let { filters ->
            listingFilters.accept(filters.copy(sort = method))
        }
    }

    /**
     * Builds its own comparator stream on each collection, separate from the sortComparator relay
     * used by the pipeline.
     */
    fun sortComparator(): Flow<SortComparator> =
        combine(currentSort().asFlow(), event.asFlow(), ::Pair)
            .map { (sort, event) -> SortComparator(sort, event, getListingDisplayPriceForEvent) }

    override fun togglePerkSelection(seatFeature: SeatFeature) {
        listingFilters.value?.let { filters ->
            val selectedPerks = filters.selectedPerks

            // Adds the perk when absent and removes it when present, so toggling the same perk
            // twice restores the original set.
            val newSelectedPerks = if (!selectedPerks.contains(seatFeature)) {
                selectedPerks + seatFeature
            } else {
                selectedPerks - seatFeature
            }
                .toImmutableSet()

            listingFilters.accept(
                filters.copy(selectedPerks = newSelectedPerks)
            )
        }
    }

    @VisibleForTesting
    override fun toggleSectionSelection(pillSection: PillSection) {
        listingFilters.value?.let { filters ->
            val newSelectedSections = if (!filters.selectedSections.contains(pillSection)) {
                filters.selectedSections + pillSection
            } else {
                filters.selectedSections - pillSection
            }
                .toImmutableSet()

            listingFilters.accept(
                filters.copy(selectedSections = newSelectedSections)
            )
        }
    }

    suspend fun updateQuantityFilter(quantity: Long?): ListingsFilter.Quantity {
        // The event's taxonomy type decides where the quantity is written, matching the source
        // chosen in init.
        if (!usesSavedQuantity()) {
            val quantityFilter = ListingsFilter.Quantity(quantity, EpochInstant.now())
            // Setting the state flow makes the page-quantity branch of the quantity flow emit,
            // which updates listingFilters.
            pageQuantityFilter.value = quantityFilter
            return quantityFilter
        }
        // The repository produces the stored filter; the quantity flow in init then applies it to
        // listingFilters.
        return quantityFilterRepository.updateQuantityFilter(quantity)
    }

    override fun updateSeatType(seatTypeMeta: SeatTypeMeta) {
        val groupRelay = listingSeatTypesController.seatTypes
        // Does nothing until the seat types controller has a group.
        val group = groupRelay.value ?: return

        when (seatTypeMeta) {
            is SeatTypeMeta.Accessible -> {
                // The new accessible entry is matched to the existing one by adaSubtype; the new
                // group returns to listingFilters through the subscription in init.
                groupRelay.accept(
                    group.copy(
                        adaSeatTypes = group.adaSeatTypes
                            .toList()
                            .copyWithUpdatedItem(item = seatTypeMeta) { it.adaSubtype == seatTypeMeta.adaSubtype }
                            .toSet()
                    )
                )
            }
            is SeatTypeMeta.ObstructedView -> {
                groupRelay.accept(group.copy(obstructedView = seatTypeMeta))
            }
        }
    }

    @VisibleForTesting
    suspend fun usesSavedQuantity(): Boolean {
        // Waits for the event on each call, so it suspends until the event is available.
        return event
            .firstOrError()
            .await()
            .taxonomyType
            .usesSavedQuantity
    }

    /* -------------------------------------
     *  Work processes
     * ------------------------------------*/

    internal class CompletedPass(
        val response: ListingsResponse,
        val filters: ListingFilters,
        val filteredListings: FilteredListings,
        val inputNumber: Long,
    )

    /**
     * Pairs each listings response, event and filters combination with its input number; being a
     * data class, two inputs with the same content but different numbers are unequal.
     */
    internal data class FilterInput(
        val number: Long,
        val listingsAndFilters: Pair<Pair<ListingsResponse, Event>, ListingFilters>,
    )

    /**
     * Carries the input number from sorting to the completed pass, so filtered() can match passes
     * to inputs.
     */
    internal class SortedPass(
        val response: ListingsResponse,
        val listings: List<Listing>,
        val filters: ListingFilters,
        val event: Event,
        val inputNumber: Long,
    )

    companion object {
        internal const val TAG = "ListingFiltersController"
    }
}
