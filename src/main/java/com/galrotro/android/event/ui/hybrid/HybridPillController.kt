/*
 * Keeps the hybrid listings pill toolbar in step with the listing filters and logs pill analytics
 * through RxJava streams. Each stream is a function object returning a Disposable, which
 * registerDisposable starts at once and collects in one CompositeDisposable. Consumers read
 * pillViewModelRelay, rewrite one model through updatePillViewModel and republish the list.
 * dependencies must be set before subscribe or any tracking method runs.
 */
package com.galrotro.android.event.ui.hybrid

import android.content.res.Resources
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.api.listings.model.ListingsPackage
import com.galrotro.android.api.listings.model.Pill
import com.galrotro.android.api.listings.model.PillData
import com.galrotro.android.event.ui.hybrid.listing.toolbar.HybridUiToolbar
import com.galrotro.android.event.ui.hybrid.listing.toolbar.categories.PillViewModel
import com.galrotro.domain.common.model.event.Event
import com.galrotro.java.tracker.TsmEnumEventListingsFilterType
import com.galrotro.java.tracker.TsmEnumEventListingsPrimaryResaleChoice
import com.galrotro.java.tracker.TsmEnumEventListingsUiOrigin
import com.galrotro.java.tracker.TsmEventListingsFilter
import com.galrotro.maps.AccessCodeProvider
import com.galrotro.maps.helper.PricingOption
import com.galrotro.maps.hybrid.HybridListingFiltersController
import com.galrotro.maps.hybrid.HybridSeatTypeGroup
import com.galrotro.maps.hybrid.PackageViewModel
import com.galrotro.maps.mapbox.hybrid.HybridListingsPackagesController
import com.galrotro.maps.model.listing.CurrentMinMaxExpectedValue
import com.galrotro.maps.model.listing.CurrentMinMaxPrice
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class HybridPillController {

    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var dependencies: Dependencies

    /**
     * Mirror of the latest expected-value range, fed by LastDealQualitySubscription.
     */
    val lastDealQualityRelay = BehaviorRelay.create<CurrentMinMaxExpectedValue>()
    val lastCollectionsRelay = BehaviorRelay.create<Set<PillData.Collection>>()
    val lastPackagesRelay = BehaviorRelay.create<Set<PackageViewModel>>()
    /**
     * PriceFilterSubscription reads only its first value, so a price pill tap is applied only once
     * this holds one.
     */
    val pricingOptionRelay = BehaviorRelay.create<PricingOption>()
    /**
     * Pill list shown in the toolbar; until a list is accepted, value is null and every orEmpty()
     * lookup finds no pill.
     */
    val pillViewModelRelay = BehaviorRelay.create<List<PillViewModel>>()
    /**
     * clear() disposes every registered stream and leaves the container usable for later
     * registrations.
     */
    val disposables = CompositeDisposable()

    data class Dependencies(
        val listingFiltersController: HybridListingFiltersController,
        val packagesController: HybridListingsPackagesController,
        val hybridUiToolbar: HybridUiToolbar,
        val lastPriceRelay: BehaviorRelay<CurrentMinMaxPrice>,
        val eventAnalytics: HybridEventAnalytics,
        val eventRelay: BehaviorRelay<Event>,
        val resources: Resources,
        val accessCodeProvider: AccessCodeProvider,
    )

    /**
     * Runs the factory immediately; nothing deduplicates, so registering the same factory twice
     * leaves two live subscriptions.
     */
    fun registerDisposable(function: () -> Disposable) {
        disposables.add(function())
    }

    /**
     * Starts every pill stream. The mirror relays are fed first, so the streams reading them get
     * the current values. Clearing disposables ends them all.
     */
    fun subscribe() {
        registerDisposable(LastDealQualitySubscription(this))
        registerDisposable(LastCollectionsSubscription(this))
        registerDisposable(LastPackagesSubscription(this))
        registerDisposable(PricingOptionRelaySubscription(this))
        registerDisposable(PillViewModelsSubscription(this))
        // Streams that sample pillViewModelRelay with withLatestFrom drop any value emitted before
        // the relay holds a list.
        registerDisposable(PricingOptionWithPillsSubscription(this))
        registerDisposable(PricesSubscription(this))
        registerDisposable(ExpectedValuesSubscription(this))
        registerDisposable(CollectionsSubscription(this))
        registerDisposable(PackagesSubscription(this))
        registerDisposable(NumTicketsSubscription(this))
        registerDisposable(PrimaryOnlySubscription(this))
        registerDisposable(SeatTypesSubscription(this))
        registerDisposable(AccessCodeSubscription(this))
    }

    /**
     * Each call adds a further subscription without take(1), and that subscription logs again for
     * every later event.
     */
    fun updateExpectedValueFilter() {
        registerDisposable(ExpectedValueFilterSubscription(this))
    }

    fun togglePackageTypeFilters(pillViewModel: PillViewModel) {
        val pill = pillViewModel.pill

        registerDisposable(CollectionExpandedSubscription(this, pill))

        // NORMAL means the pill is off and this tap turns it on; a SELECTED pill gets no filter
        // change or toggle log here.
        if (pillViewModel.state == PillViewModel.State.NORMAL) {
            dependencies.listingFiltersController.updatePackagesWithPriceTypes(
                setOf(ListingsPackage.PackagePriceType.Vip, ListingsPackage.PackagePriceType.VipNonSgo),
            )

            // take(1) limits the consumer's branch 10 all-packages log to the current event.
            registerDisposable {
                dependencies.eventRelay.take(1)
                    .subscribe(HybridPillSubscriptionConsumer(this, 10))
            }
        }

        dependencies.hybridUiToolbar.listener?.onPackagesPressed()
    }

    /**
     * Replaces every model equal to pillViewModel with a copy that carries the new state and
     * label. Example: [A NORMAL, B NORMAL] with A set to SELECTED gives [A SELECTED, B NORMAL]; a
     * stale copy of A matches nothing, and the list is republished unchanged.
     */
    fun updatePillViewModel(pillViewModel: PillViewModel, state: PillViewModel.State, caption: String?) {
        val newViewModels = pillViewModelRelay.value.orEmpty().map { model ->
            if (model == pillViewModel) {
                pillViewModel.copy(
                    state = state,
                    customLabel = caption,
                )
            } else {
                model
            }
        }

        // Republishes on every call, even when nothing changed, so all subscribers run again.
        pillViewModelRelay.accept(newViewModels)
    }

    fun trackCollectionExpanded(pill: Pill) {
        registerDisposable(CollectionExpandedSubscription(this, pill))
    }

    /**
     * take(1), so selection is logged once, for the current event only.
     */
    fun trackCollectionSelected(pill: Pill) {
        registerDisposable { dependencies.eventRelay.take(1).subscribe(CollectionEventConsumer(this, pill, 2)) }
    }

    /**
     * No take(1), unlike trackCollectionSelected: the deselection is logged for each later event
     * too, until disposed.
     */
    fun trackCollectionDeselected(pill: Pill) {
        registerDisposable { dependencies.eventRelay.subscribe(CollectionEventConsumer(this, pill, 1)) }
    }

    /**
     * Logs a PRIME filter once with is_prime_only set, as PrimeToggledSubscription also does.
     */
    fun trackPrimeToggled(isPrimeOnly: Boolean) {
        registerDisposable {
            dependencies.eventRelay.take(1).subscribe { event ->
                dependencies.eventAnalytics.onListingsFiltered(
                    TsmEventListingsFilter(
                        true,
                        event.id,
                        TsmEnumEventListingsFilterType.PRIME,
                        TsmEnumEventListingsUiOrigin.COLLECTIONS_BAR,
                    ).also { it.is_prime_only = isPrimeOnly },
                )
            }
        }
    }

    fun trackResaleToggled(choice: TsmEnumEventListingsPrimaryResaleChoice) {
        registerDisposable {
            dependencies.eventRelay.take(1).subscribe { event ->
                dependencies.eventAnalytics.onListingsFiltered(
                    TsmEventListingsFilter(
                        true,
                        event.id,
                        TsmEnumEventListingsFilterType.PRIMARY_RESALE,
                        TsmEnumEventListingsUiOrigin.COLLECTIONS_BAR,
                    ).also { it.primary_resale_choice = choice },
                )
            }
        }
    }

    /**
     * Only adaSeatTypes change, each set to whether accessible seating is selected.
     */
    fun updateAccessibleSeatTypes(seatTypes: HybridSeatTypeGroup, isSelecting: Boolean) {
        // Example: ada types a (enabled) and b (disabled) with isSelecting false both end up
        // disabled; the other fields of the group are copied as they are.
        dependencies.listingFiltersController.updateSeatTypes(
            seatTypes.copy(
                adaSeatTypes = seatTypes.adaSeatTypes.map { it.copy(enabled = isSelecting) }.toSet(),
            ),
        )
    }

    companion object
}
