/*
 * Implements the listing filters controller's callbacks as one Function1 that picks a branch by
 * classId, casts its argument and either returns a value or updates state held by impl. Listings
 * move through the branches in order: 1 numbers an incoming response, event and filters pair; 2
 * logs it; 3 filters it and hands the list to 10 for sorting; 4 adds market intel badges; 5
 * publishes the completed pass. Branch 0 lets a caller wait for the pass built from its own
 * numbered input. The other branches reset or update filters, log or store pricing options, build
 * the sort comparator, track market intel eligibility, and turn a listings response into package
 * view models and ADA seat types. Shared state lives in impl's holders (completedPasses,
 * filteredListings, listingFilters and the packages and seat types controllers), which branches
 * read with value and write with accept.
 */
@file:Suppress("UNCHECKED_CAST")

package com.galrotro.android.listings.core

import arrow.core.Option
import com.galrotro.android.event.GalroTroAccessCodeProvider
import com.galrotro.android.userpreferences.PricingPreferenceRepositoryImpl
import com.galrotro.android.userpreferences.UserPreferencesImpl
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.domain.common.model.listings.ListingsFilter
import com.galrotro.domain.common.model.listings.ListingsPackage
import com.galrotro.domain.common.model.listings.ListingsResponse
import com.galrotro.domain.common.model.listings.isPrimeOrVip
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.kotlin.extensions.copyWithUpdatedItem
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.BiFunction
import java.util.concurrent.Callable
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.rx2.rxSingle

// Each classId selects one of the listing filters controller's callbacks
class ListingFiltersControllerImplDispatcher(
    private val impl: ListingFiltersControllerImpl,
    private val classId: Byte
) : Function1<Any?, Any?> {

    /**
     * Each branch casts p1 to the type it expects, so a wrong argument throws ClassCastException.
     * Casts to generic types such as Pair only check the erased class, so wrong element types fail
     * later, where the elements are used.
     */
    override fun invoke(p1: Any?): Any? {
        when (classId.toInt()) {
            0 -> {
                // Waits for the first completed pass whose sourceInputNumber equals this input's
                // number. For example, input 3 ignores a pass that came from input 2, so each
                // caller gets the result of its own input.
                val input = p1 as ListingFiltersControllerImpl.FilterInput
                return impl.completedPasses
                    .filter { it.sourceInputNumber == input.number }
                    .firstElement()
            }

            1 -> {
                val eventAndFilters = p1 as Pair<Pair<ListingsResponse, Event>, ListingFilters>
                // incrementAndGet gives each input a unique, rising number; with the counter at 0
                // the first input gets 1. The number is carried as SortedPass.inputNumber and then
                // as CompletedPass.sourceInputNumber, which branch 0 matches on.
                val number = impl.filterInputCount.incrementAndGet()
                return ListingFiltersControllerImpl.FilterInput(
                    number = number,
                    listingsAndFilters = eventAndFilters
                )
            }

            2 -> {
                val listingsAndFilters = (p1 as ListingFiltersControllerImpl.FilterInput).listingsAndFilters
                // first.first is the ListingsResponse inside the nested pair, so this logs the
                // count before any filtering.
                impl.logger.d("ListingFiltersControllerImpl", "Listings pre-filtered, count: ${listingsAndFilters.first.first.listings.size}")
                return Unit
            }

            3 -> {
                val input = p1 as ListingFiltersControllerImpl.FilterInput
                val number = input.number
                val eventAndFilters = input.listingsAndFilters
                val event = eventAndFilters.first.second
                // Filtering has two stages: a per-listing test against the user's filters, then a
                // list-level filterListings pass. collect emits a single list, presized to the
                // input count, only once every listing has been tested, and toFlowable turns that
                // single result into a one-item Flowable.
                val filteredListings = Flowable.fromIterable(eventAndFilters.first.first.listings)
                    .filter { listing: Listing ->
                        ListingsFilterer.listingMeetsUserFiltersCriteria(
                            listing = listing,
                            filters = eventAndFilters.second,
                            event = event,
                            shouldDedupeCity = impl.shouldFilterCity(event),
                            isMarketIntelEnabled = impl.isMarketIntelEnabledFor(event),
                        )
                    }
                    .collect(
                        Callable { ArrayList<Listing>(eventAndFilters.first.first.listings.size) },
                        BiConsumer { list: ArrayList<Listing>, listing: Listing ->
                            list.add(listing)
                        },
                    )
                    .toFlowable()
                    .map { listings: ArrayList<Listing> ->
                        ListingsFilterer.filterListings(
                            listings = listings,
                            filters = eventAndFilters.second,
                            event = event,
                            isMarketIntelEnabled = impl.isMarketIntelEnabledFor(event),
                        )
                    }

                // combineLatest emits again whenever sortComparator emits, so a new comparator
                // re-sorts the same filtered list without filtering again. Nothing is emitted
                // until the comparator has emitted at least once. Every SortedPass built from this
                // input keeps the same inputNumber and filters.
                return Flowable.combineLatest(
                    filteredListings,
                    impl.sortComparator.toFlowable(BackpressureStrategy.LATEST),
                    BiFunction { listings: List<Listing>, comparator: Comparator<Listing> -> Pair(listings, comparator) },
                )
                    // sorting is done by the callback with classId 10
                    .flatMap { listingsAndSort ->
                        ListingFiltersControllerImplDispatcher(impl, 10).invoke(listingsAndSort) as Flowable<List<Listing>>
                    }
                    .map { sortedListings: List<Listing> ->
                        ListingFiltersControllerImpl.SortedPass(
                            inputNumber = number,
                            event = eventAndFilters.first.second,
                            listings = sortedListings,
                            filters = eventAndFilters.second,
                            response = eventAndFilters.first.first,
                        )
                    }
            }

            4 -> {
                // orNull turns an Arrow None into null, meaning no badge overrides are passed on.
                val startingPassAndBadgeOverrides = p1 as Pair<ListingFiltersControllerImpl.SortedPass, Option<Map<String, Boolean>>>
                val pass = startingPassAndBadgeOverrides.first
                val badgeOverrides = startingPassAndBadgeOverrides.second.orNull()

                return FilteredListings(
                    pass.listings,
                    pass.filters.venueArea,
                    if (impl.isMarketIntelEnabledFor(pass.event)) {
                        // The fifth argument is true only when the ADA seat filter is not active;
                        // null and false are passed as they are.
                        impl.determineMarketIntelBadges(
                            pass.listings,
                            pass.filters.pricingOption,
                            null,
                            false,
                            !SeatTypesFilterer.isAdaFilterActive(pass.filters),
                            badgeOverrides
                        )
                    } else {
                        // When market intel is off for the event, the FilteredListings carries no
                        // badges at all.
                        emptyMap()
                    },
                ).let { pass to it }
            }

            5 -> {
                val passToListings = p1 as Pair<ListingFiltersControllerImpl.SortedPass, FilteredListings>
                val pass = passToListings.first
                val filteredListings = passToListings.second

                // Every pass is pushed to completedPasses, even when the listings are unchanged,
                // so waiters from branch 0 are released. The equality check below only guards
                // filteredListings.
                impl.completedPasses.accept(
                    ListingFiltersControllerImpl.CompletedPass(
                        response = pass.response,
                        filters = pass.filters,
                        filteredListings = filteredListings,
                        sourceInputNumber = pass.inputNumber,
                    ),
                )

                impl.logger.d("ListingFiltersControllerImpl", "Listings sorted and filtered, count: ${filteredListings.listings.size}")

                val listingAtomic = impl.filteredListings

                // Don't emit state if unchanged
                if (filteredListings != listingAtomic.value) {
                    listingAtomic.accept(filteredListings)
                }
                return Unit
            }

            6 -> {
                val resetOptions = p1 as ListingFiltersController.ResetOptions
                // The when covers all three reset options. Complete resets use the default
                // quantity and a soft reset keeps the current one, each read by a suspend function
                // wrapped by rxSingle.
                val quantitySingle = when (resetOptions) {
                    ListingFiltersController.ResetOptions.CompleteReset,
                    ListingFiltersController.ResetOptions.CompleteResetKeepingVenueArea -> rxSingle { impl.defaultQuantity() }

                    ListingFiltersController.ResetOptions.SoftReset -> rxSingle { impl.currentQuantity() }
                }
                // zip emits only after both Singles succeed and fails if either fails. The Triple
                // is the shape that branch 15 casts its input to.
                return Single.zip(
                    quantitySingle,
                    impl.defaultPricingOption,
                    BiFunction { quantity: ListingsFilter.Quantity, pricingOption: PricingOption ->
                        Triple(resetOptions, quantity, pricingOption)
                    },
                )
            }

            7 -> {
                val needsReset = p1 as Pair<ListingFilters, PricingOption>
                val currentFilters = needsReset.first
                // Defaults are built here with quantity 0L, whereas branch 15 uses the reset's
                // quantity. The result is true when the current filters are not equal to these
                // defaults.
                val defaultFilters = impl.getDefaultFilters(
                    currentFilters,
                    needsReset.second,
                    0L,
                )

                return currentFilters != defaultFilters
            }

            8 -> {
                val logger = impl.logger
                // None is treated as a failure to get the pricing options and logged as an error;
                // otherwise both options are logged at verbose level.
                val pricingOptions = (p1 as Option<Pair<String, PricingOption>>).orNull()
                if (pricingOptions == null) {
                    logger.e("ListingFiltersControllerImpl", "Error getting pricing options")
                } else {
                    logger.v(
                        "ListingFiltersControllerImpl",
                        "User's pricing option: ${pricingOptions.first}, event's default pricing option: ${pricingOptions.second}"
                    )
                }
                return Unit
            }

            9 -> {
                val eventAndSort = p1 as Pair<ListingSortMethod, Event?>
                // Builds the comparator from the sort method and the display-price function; the
                // event may be null.
                return ListingsComparatorsAndFiltering.listingsComparator(
                    eventAndSort.first,
                    impl.getListingDisplayPriceForEvent,
                    eventAndSort.second,
                )
            }

            10 -> {
                val listingsAndSort = p1 as Pair<List<Listing>, Comparator<Listing>>
                val comparator = listingsAndSort.second
                // Sorting runs on workScheduler, and the result is delivered on publishScheduler.
                // sortedWith returns a new stable-sorted list and leaves the input list unchanged.
                return Flowable.just(listingsAndSort.first)
                    .observeOn(impl.workScheduler)
                    .onBackpressureLatest()
                    .map { it: List<Listing> -> it.sortedWith(comparator) }
                    .distinctUntilChanged()
                    .onBackpressureLatest()
                    .observeOn(impl.publishScheduler)
            }

            11 -> {
                val option = p1 as PricingOption
                impl.logger.v("ListingFiltersControllerImpl", "Setting user's pricing option to $option")
                // Both casts assume the concrete implementations and throw for any other. The
                // stored preference is written before pricingOptionChanges is set, so observers of
                // that value see an option already saved.
                val pricingPreferenceRepository = impl.pricingPreferenceRepository as PricingPreferenceRepositoryImpl
                (pricingPreferenceRepository.eventUserPreferences as UserPreferencesImpl).pricingOption = option
                pricingPreferenceRepository.pricingOptionChanges.value = option
                return Unit
            }

            12 -> {
                val e = p1 as Throwable
                impl.logger.e("ListingFiltersControllerImpl", "Error filtering listings", e)
                return Unit
            }

            13 -> {
                val seatTypeGroup = p1 as SeatTypeGroup
                val listingFilters = impl.listingFilters
                val filters = listingFilters.value
                // With no current filters there is nothing to copy, so the new seat type group is
                // dropped.
                if (filters != null) {
                    listingFilters.accept(
                        filters.copy(
                            seatTypesGroup = seatTypeGroup,
                        )
                    )
                }
                return Unit
            }

            14 -> {
                val result = p1 as ImmutableSet<String>
                val listingFilters = impl.listingFilters
                val filters = listingFilters.value
                // As in branch 13, the prompts are dropped when listingFilters has no value yet.
                if (filters != null) {
                    listingFilters.accept(
                        filters.copy(
                            listingPrompts = result,
                        )
                    )
                }
                return Unit
            }

            15 -> {
                val reset = p1 as Triple<ListingFiltersController.ResetOptions, ListingsFilter.Quantity, PricingOption>
                val listingFilters = impl.listingFilters

                val filters = listingFilters.value
                // filters may be null here. A quantity whose data is null is passed as 0L.
                val defaultFilters = impl.getDefaultFilters(
                    filters,
                    reset.third,
                    reset.second.data ?: 0L,
                )

                // Only CompleteResetKeepingVenueArea carries the venue area over, and it becomes
                // null when there were no current filters.
                val filtersThatResetMaintaining = when (reset.first) {
                    ListingFiltersController.ResetOptions.CompleteResetKeepingVenueArea -> defaultFilters.copy(
                        venueArea = filters?.venueArea,
                    )

                    ListingFiltersController.ResetOptions.CompleteReset,
                    ListingFiltersController.ResetOptions.SoftReset -> defaultFilters
                }

                // The reset filters are accepted even when they equal the current value.
                listingFilters.accept(filtersThatResetMaintaining)
                return Unit
            }

            16 -> {
                val e = p1 as Throwable
                impl.logger.e("ListingFiltersControllerImpl", "Error resolving market intel eligibility: No event found", e)
                return Unit
            }

            17 -> {
                val loadedEvent = p1 as Event
                // The flag is recomputed each time an event loads and replaces the earlier value.
                impl.marketIntelEnabled = impl.isMarketIntelEnabledFor(loadedEvent)
                return Unit
            }

            18 -> {
                // Only the first element of the pair is used; the second is ignored.
                val response = (p1 as Pair<*, *>).first as ListingsResponse
                val responsePackages = response.packages.toImmutableSet()

                with(impl.listingsPackagesController as ListingsPackagesControllerImpl) {
                    // True only when the response has exactly one package and it is a Bundle. For
                    // example, one bundle gives true, while two bundles or an empty set give
                    // false.
                    isSingleBundleSelected =
                        responsePackages.size == 1 && responsePackages.all { it.packagePriceType == ListingsPackage.PackagePriceType.Bundle }

                    // Only prime or VIP packages are kept for the view models; other packages
                    // affect only the bundle checks.
                    val primeAndVipOnlyPackages: MutableSet<ListingsPackage> = responsePackages
                        .filter { packagee -> packagee.isPrimeOrVip() }
                        .toMutableSet()

                    // add previous package if it isn't there
                    previousPackage?.let { previousAccessPackage ->
                        // return the package or null if it's missing
                        val foundPackage = primeAndVipOnlyPackages.find {
                            it == previousAccessPackage.listingsPackage
                        }

                        // if previous package is missing from new packages, add it
                        if (foundPackage == null) {
                            primeAndVipOnlyPackages.add(previousAccessPackage.listingsPackage)
                        }
                    }

                    // convert back to a read-only set before further processing
                    val primeAndVipPackages = primeAndVipOnlyPackages.toSet()

                    // The size check counts the merged set, which may hold the previous package,
                    // while the bundle check reads the raw response. all on an empty response is
                    // true, so an empty response plus a kept previous package gives true.
                    isInSingleBundleMode = primeAndVipPackages.size == 1 && responsePackages.all { it.packagePriceType == ListingsPackage.PackagePriceType.Bundle }

                    val newPackageViewModelSet = if (isSingleBundleSelected) {
                        // The bundle is looked up among the prime or VIP packages only, so a
                        // bundle that is neither leaves bundlePackage null and goes to the else
                        // branch.
                        val currentAccessCode = (accessCodeProvider as GalroTroAccessCodeProvider).currentAccessCode()
                        val bundlePackage = primeAndVipPackages.find { it.packagePriceType == ListingsPackage.PackagePriceType.Bundle }
                        if (bundlePackage != null) {
                            // For bundle packages use whatever access code is currently active
                            previousPackage = ListingsPackagesControllerImpl.Companion.PreviousPackage(
                                bundlePackage,
                                currentAccessCode,
                            )
                            val selectedBundle = PackageViewModel(bundlePackage, true)
                            // Every package starts unselected, and the lambdas swap the model
                            // whose package equals the bundle for the selected one.
                            val primePackagesWithBundleSelected =
                                primeAndVipPackages.map { PackageViewModel(it, false) }
                                    .copyWithUpdatedItem(
                                        selectedBundle,
                                        { _, updated -> updated },
                                        { it.listingsPackage == bundlePackage },
                                    )
                            primePackagesWithBundleSelected
                        } else {
                            // Without a prime or VIP bundle, every package is shown unselected and
                            // previousPackage is left as it was.
                            primeAndVipPackages.map { PackageViewModel(it, false) }
                        }.toImmutableSet()
                    } else {
                        val oldPackageViewModelSet = packageViewModels.value
                        // The first time there are no view models, every package starts
                        // unselected; after that each package keeps the selection state of its
                        // existing model.
                        if (oldPackageViewModelSet == null) {
                            primeAndVipPackages.map { PackageViewModel(it, false) }.toImmutableSet()
                        } else {
                            // The set is rebuilt from the new packages, so old models whose
                            // package is gone are skipped. Removing before adding keeps the set
                            // from holding both the unselected and the copied selected model.
                            val mutableSet = primeAndVipPackages.map { PackageViewModel(it, false) }.toMutableSet()
                            oldPackageViewModelSet.forEach { model ->
                                val updatedModel = mutableSet.find { it.listingsPackage == model.listingsPackage }

                                if (updatedModel != null) {
                                    mutableSet.remove(updatedModel)
                                    val newModel = updatedModel.copy(selected = model.selected)
                                    mutableSet.add(newModel)
                                }
                            }
                            mutableSet.toImmutableSet()
                        }
                    }

                    // packages and view models are published before refreshing is set to false.
                    packages = primeAndVipPackages
                    packageViewModels.accept(newPackageViewModelSet.toImmutableSet())

                    _refreshing.accept(false)
                }

                // Each ADA subtype becomes an Accessible entry built with false, using the subtype
                // string in both string positions.
                val adaSeatTypes = response.adaSubtypes
                    .map { SeatTypeMeta.Accessible(it, false, it) }
                    .toSet()
                var seatTypeGroup = SeatTypeGroup(adaSeatTypes = adaSeatTypes)

                val seatTypes = (impl.listingSeatTypesController as ListingSeatTypesControllerImpl).seatTypes

                // Existing ADA types keep their objects, and a new type is added only if its label
                // is not already present. For example, existing {A} merged with new {A, B} gives
                // the old A plus the new B. The new group is built from adaSeatTypes alone, so
                // other values in the existing group are not copied.
                seatTypes.value?.also {
                    val mergedSeatTypes = it.adaSeatTypes.toMutableSet()
                    val existingLabels = mergedSeatTypes.map { existingSeatType -> existingSeatType.label }
                    // add newly loaded ADA seat types whose labels aren't already present
                    for (newSeatType in seatTypeGroup.adaSeatTypes) {
                        if (!existingLabels.contains(newSeatType.label)) {
                            mergedSeatTypes.add(newSeatType)
                        }
                    }
                    seatTypeGroup = SeatTypeGroup(adaSeatTypes = mergedSeatTypes)
                }

                seatTypes.accept(seatTypeGroup)
                return Unit
            }

            else -> {
                // This branch handles any classId not listed above and expects an Event. It
                // returns the event's default pricing option for the current seller-mode flag.
                val event = p1 as Event
                return impl.getDefaultPricingOption(event, impl.isSellerMode)
            }
        }
    }
}
