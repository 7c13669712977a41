package com.galrotro.maps.mapbox.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.api.listings.model.ListingsPackage
import com.galrotro.android.contract.NetworkStatus
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.domain.common.model.event.Event
import com.galrotro.kotlin.extensions.copyWithUpdatedItem
import com.galrotro.domain.view.extensions.copyWithUpdatedItems
import com.galrotro.maps.AccessCodeProvider
import com.galrotro.maps.listings.PackageViewModel
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import java.util.concurrent.TimeUnit

/**
 * Holds package view models in a relay that replays its latest set. It also remembers the bundle
 * that was auto-selected when a lone bundle arrived, with the access code active at that time.
 */
internal class ListingsPackagesControllerImpl(
    private val accessCodeProvider: AccessCodeProvider,
    private val networkStatusService: NetworkStatusService,
) : ListingsPackagesController {

    private var event: Event? = null

    companion object {
        /**
         * Pairs the auto-selected bundle with the access code current when it was chosen.
         * processPackageUpdates reapplies that code later.
         */
        private data class PreviousPackage(
            val listingsPackage: ListingsPackage,
            val accessCode: AppliedCode?,
        )
    }

    private var isSingleBundleSelected: Boolean = false
    override var isInSingleBundleMode = false
        private set
    private var previousPackage: PreviousPackage? = null

    /**
     * Empty until processNewPackages first emits. Until then, processPackageUpdates returns
     * without doing anything.
     */
    override val packageViewModels = BehaviorRelay.create<Set<PackageViewModel>>()
    override val newPackageNotifications = packageViewModels
        .map { it.toList() }
        .map {
            // An empty set maps to None, and exactly one selected package maps to Single with its
            // label. Anything else maps to Default. Repeats are dropped, then at most one value
            // per 500 ms passes, keeping the latest.
            when {
                it.isEmpty() -> ListingsPackagesController.Companion.NewPackageNotification.None
                it.size == 1 && it.first().selected -> ListingsPackagesController.Companion.NewPackageNotification.Single(it.first().listingsPackage.priceTypeLabel)
                else -> ListingsPackagesController.Companion.NewPackageNotification.Default
            }
        }
        .distinctUntilChanged()
        .throttleLatest(500, TimeUnit.MILLISECONDS)

    private val _refreshing = BehaviorRelay.createDefault(false)

    override fun bindOwner(lifecycleOwner: LifecycleOwner) {
        // Only disconnects matter here, so the refreshing flag doesn't stay true while offline.
        // Each call adds a subscription, which is disposed at that owner's ON_DESTROY.
        networkStatusService.statusUpdates()
            .filter { !it.isConnected }
            .`as`(AutoDispose.autoDisposable<NetworkStatus>(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribe { _refreshing.accept(false) }
    }

    override var packages: Set<ListingsPackage> = setOf()
        private set

    override fun setEvent(event: Event?) {
        this.event = event
    }

    /**
     * 1. *Injects* the previously selected package if it is *not* part of the [listingPackages]
     * 2. If there is only a *single* package, and it is of type [com.galrotro.android.api.listings.model.ListingsPackage.PackagePriceType.Bundle], select it
     * 3. *Maps* the packages into [PackageViewModel] set to *not selected*, or keeps the selection of the current [PackageViewModel]
     * 4. *Stores* the packages and *emits* the updated set of [PackageViewModel] to be displayed
     */
    override fun processNewPackages(listingPackages: Set<ListingsPackage>) {
        // 2.
        isSingleBundleSelected = listingPackages.size == 1 &&
            (listingPackages.isEmpty() || listingPackages.all { it.packagePriceType == ListingsPackage.PackagePriceType.Bundle })

        // 1. make sure previously selected is part of new packages if applicable
        val selectedPackagesAppliedToPackeges = listingPackages.toMutableSet().also {
            // Re-adds the remembered bundle when new results omit it, so it stays listed and
            // selectable. The match uses ListingsPackage equality.
            previousPackage?.let { previous ->
                if (it.none { listingsPackage -> listingsPackage == previous.listingsPackage }) {
                    it.add(previous.listingsPackage)
                }
            }
        }.toSet()

        // 2. also check if this set contains a single package and all new packages are bundles
        val isSingleBundleMode = selectedPackagesAppliedToPackeges.size == 1 &&
            (listingPackages.isEmpty() || listingPackages.all { it.packagePriceType == ListingsPackage.PackagePriceType.Bundle })

        // Uses the merged set. For example, an empty response plus an injected previous bundle
        // gives size 1, so the mode is on.
        isInSingleBundleMode = isSingleBundleMode

        // 3. map them to a view model
        val packageViewModels = if (isSingleBundleSelected) {
            // if a single bundle is selected, remember the active code and select it
            val accessCode = accessCodeProvider.currentAccessCode()

            // previousPackage is overwritten below with this bundle and the code read just above.
            val selectedPackage = selectedPackagesAppliedToPackeges
                .firstOrNull { it.packagePriceType == ListingsPackage.PackagePriceType.Bundle }

            var vms = selectedPackagesAppliedToPackeges.map { listingsPackage -> PackageViewModel(listingsPackage, false) }

            // update the selected bundle
            if (selectedPackage != null) {
                // store the existing code for future usage
                previousPackage = PreviousPackage(selectedPackage, accessCode)

                // Swaps the unselected view model for this bundle with a selected one.
                vms = vms.copyWithUpdatedItem(
                    item = PackageViewModel(selectedPackage, true),
                    matches = { oldItem -> oldItem.listingsPackage == selectedPackage },
                )
            }

            vms.toSet()
        } else {
            val currentPackagesSet = this.packageViewModels.value
            // Before anything has been emitted, every package starts unselected.
            val newPackageViewModels = if (currentPackagesSet == null) {
                // use the new packages
                selectedPackagesAppliedToPackeges.map { listingsPackage -> PackageViewModel(listingsPackage, false) }.toSet()
            } else {
                val newViewModels = selectedPackagesAppliedToPackeges.map { listingsPackage -> PackageViewModel(listingsPackage, false) }.toMutableSet()

                currentPackagesSet.forEach { pvm ->
                    // carry over the selection of the current view model
                    val newPackage = newViewModels
                        .firstOrNull { newPackage -> pvm.listingsPackage == newPackage.listingsPackage }
                        ?: return@forEach

                    newViewModels.remove(newPackage)
                    newViewModels.add(newPackage.copy(selected = pvm.selected))
                }

                newViewModels.toSet()
            }

            newPackageViewModels
        }

        // 4. update the rendered packages
        this.packages = selectedPackagesAppliedToPackeges
        this.packageViewModels.accept(packageViewModels)
        // New packages have arrived, so any pending refresh is over.
        _refreshing.accept(false)
    }

    override fun processPackageUpdates(packageViewModels: Set<PackageViewModel>) {
        // Ignored until an initial set has been emitted.
        val list = this.packageViewModels.value ?: return
        // Incoming view models replace the existing ones with the same listingsPackage.
        val listUpdated = list.copyWithUpdatedItems(
            updatedItems = packageViewModels,
        ) { oldItem, newItem ->
            oldItem.listingsPackage == newItem.listingsPackage
        }
        this.packageViewModels.accept(listUpdated.toSet())
        val lastAccessCodeToBeApplied = previousPackage?.accessCode

        // A local copy of the var lets the null check smart-cast inside the lambda.
        val event = event
        listUpdated
            .filter { it.listingsPackage.packagePriceType == ListingsPackage.PackagePriceType.Bundle }
            .forEach { packageViewModel ->

                if (isSingleBundleSelected && !packageViewModel.selected) {
                    // if single package is selected and we unselected the only one, revert
                    accessCodeProvider.clearAccessCode()
                    // Deselecting the auto-selected bundle drops its code, and a refresh is
                    // expected to follow.
                    _refreshing.accept(true)
                } else if (!isSingleBundleSelected && lastAccessCodeToBeApplied != null && packageViewModel.selected && event != null) {
                    // if single package is *not* selected and we have a *previous* access code to be applied, then apply it with the current package
                    val code = lastAccessCodeToBeApplied.code
                    // With several packages, selecting a bundle reapplies the code saved with the
                    // last auto-selected bundle. This runs once per selected bundle.
                    accessCodeProvider.validateAccessCode(eventId = event.id, accessCode = code!!)
                    _refreshing.accept(true)
                }
            }
    }
}
