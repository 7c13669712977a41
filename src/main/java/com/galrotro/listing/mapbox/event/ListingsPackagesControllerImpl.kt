/*
 * Keeps the listing packages shown for an event and their selection state, and publishes them as
 * package view models, a refreshing flag and throttled notifications through Rx streams. New
 * package sets come in through processNewPackages, which adds back the remembered previous
 * package, works out the single-bundle state, then either selects the bundle or carries over old
 * selections. User changes come in through processPackageUpdates, which merges them and may clear
 * or revalidate the access code. Both methods share previousPackage, isSingleBundleSelected and
 * the view model relay, so processPackageUpdates does nothing until processNewPackages has emitted
 * once.
 */
package com.galrotro.listing.mapbox.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.api.listings.model.ListingsPackage
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.domain.common.model.event.Event
import com.galrotro.kotlin.extensions.copyWithUpdatedItem
import com.galrotro.domain.view.extensions.copyWithUpdatedItems
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.listing.AccessCodeProvider
import com.galrotro.listing.listings.PackageViewModel
import com.galrotro.listing.mapbox.event.ListingsPackagesController.Companion.NewPackageNotification
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

internal class ListingsPackagesControllerImpl(
    private val accessCodeProvider: AccessCodeProvider,
    private val networkStatusService: NetworkStatusService,
) : ListingsPackagesController {
    /**
     * Has no value until processNewPackages first emits; both processing methods branch on that
     * missing value.
     */
    override val packageViewModels: BehaviorRelay<Set<PackageViewModel>> = BehaviorRelay.create<Set<PackageViewModel>>()
    private var _packages = emptySet<ListingsPackage>()

    override val packages: Set<ListingsPackage>
        get() = _packages

    override val hasPackages: Boolean
        get() = packages.isNotNullOrEmpty()

    private var event: Event? = null

    override fun setEvent(event: Event?) {
        this.event = event
    }

    /**
     * The last bundle selected in single-bundle mode, with the access code that was current then;
     * later package sets add it back, and its code is reused for revalidation.
     */
    private var previousPackage: PreviousPackage? = null
    /**
     * True when the last incoming set, before merging, was exactly one bundle.
     */
    private var isSingleBundleSelected = false
    private val _refreshing = BehaviorRelay.createDefault(false)

    /**
     * Each refreshing value is paired with the first network status from statusUpdates, so true
     * passes through only while connected; for example, true emitted while offline comes out as
     * false.
     */
    override val refreshing: Observable<Boolean>
        get() = _refreshing.flatMap { isRefreshing ->
            networkStatusService.statusUpdates()
                .take(1)
                .map { networkStatus ->
                    isRefreshing.takeIf { networkStatus.isConnected } ?: false
                }
        }

    /**
     * The disconnect subscription stays alive until the owner reaches ON_DESTROY.
     */
    override fun bindOwner(lifecycleOwner: LifecycleOwner) {
        /*
         * When the network is lost, disable the refreshing state.
         */
        networkStatusService.statusUpdates()
            .filter { status -> status.isConnected.not() }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribe {
                _refreshing.accept(false)
            }
    }

    override fun processNewPackages(listingPackages: Set<ListingsPackage>) {
        /*
         * A single bundle is selected when exactly 1 listing package is returned and it is a bundle.
         */
        isSingleBundleSelected = listingPackages.size == 1 &&
            listingPackages.all { it.packagePriceType == ListingsPackage.PackagePriceType.Bundle }

        // Built from the raw input; for example, input {B} with previous package P gives {B, P},
        // so P stays listed even when a new set no longer contains it.
        val merged: MutableSet<ListingsPackage> = listingPackages.toMutableSet()
        previousPackage?.let { previousPackage ->
            if (merged.find { it == previousPackage.listingsPackage } == null) {
                /*
                 * If the previous package does not appear, add the previously selected package back in.
                 */
                merged.add(previousPackage.listingsPackage)
            }
        }

        val filtered = merged.toSet()

        // Unlike isSingleBundleSelected this checks the merged size, so in the {B, P} example
        // single-bundle selection is true but this mode is false.
        isInSingleBundleMode = filtered.size == 1 && listingPackages.all { it.packagePriceType == ListingsPackage.PackagePriceType.Bundle }

        val updatedPackages = if (isSingleBundleSelected) {
            /**
             * Select the bundle and remember the current access code together with it.
             */
            val accessCode = accessCodeProvider.currentAccessCode()

            // Takes the first bundle in insertion order, so an incoming bundle comes before a
            // previous package that was added back.
            when (val bundle = filtered.find { it.packagePriceType == ListingsPackage.PackagePriceType.Bundle }) {
                null -> filtered.map { PackageViewModel(it, selected = false) }.toSet()
                else -> {
                    // Replaces the remembered package on every single-bundle set, pairing it with
                    // the code current now.
                    previousPackage = PreviousPackage(bundle, accessCode)
                    val bundleModel = PackageViewModel(bundle, selected = true)
                    val packages = filtered.map { PackageViewModel(it, selected = false) }

                    packages.copyWithUpdatedItem(bundleModel) { it.listingsPackage == bundle }.toSet()
                }
            }
        } else {
            when (val old = packageViewModels.value) {
                null -> filtered.map { PackageViewModel(it, selected = false) }.toSet()
                else -> {
                    /*
                     * Build the new package VMs, keeping the selected state of each old one that matches
                     */
                    val updated = filtered.map { PackageViewModel(it, selected = false) }.toMutableSet()
                    // Each match is removed and added back as a copy, which moves it to the end of
                    // the set's iteration order; packages not in the old set stay unselected.
                    old.forEach { oldPackage ->
                        updated.find { it.listingsPackage == oldPackage.listingsPackage }?.let { match ->
                            updated.remove(match)
                            updated.add(match.copy(selected = oldPackage.selected))
                        }
                    }

                    updated
                }
            }
        }

        _packages = filtered
        // This emission also feeds newPackageNotifications.
        packageViewModels.accept(updatedPackages)

        /*
         * Processing of the new packages is done, so leave the refreshing state.
         */
        _refreshing.accept(false)
    }

    override fun processPackageUpdates(updatedPackageViewModels: Set<PackageViewModel>) {
        // Access code stored with the previously selected package, if any
        val existingAccessCode = previousPackage?.accessCode
        val existingEvent = event

        // Returns without changing any state when no set has been emitted yet; updated items
        // replace old ones that hold an equal package.
        val updatedPackagesViewModel = (packageViewModels.value ?: return).copyWithUpdatedItems(
            updatedItems = updatedPackageViewModels,
            comparator = { old, new -> old.listingsPackage == new.listingsPackage },
        )

        packageViewModels.accept(updatedPackagesViewModel.toSet())

        // Runs over every bundle in the merged set, not only those in updatedPackageViewModels, so
        // the checks below use each bundle's final selection.
        updatedPackagesViewModel.filter { it.listingsPackage.packagePriceType == ListingsPackage.PackagePriceType.Bundle }.forEach { packageViewModel ->
            if (isSingleBundleSelected && (packageViewModel.selected.not())) {
                /*
                 * Clear the access code if the user deselects the package (bundle)
                 */
                accessCodeProvider.clearAccessCode()

                /*
                 * After clearing the access code set the refreshing state as true
                 */
                _refreshing.accept(true)
            } else if (isSingleBundleSelected.not() && existingAccessCode != null && packageViewModel.selected && existingEvent != null) {
                /*
                 * Validate the stored access code again if the user selects the package (bundle)
                 */
                accessCodeProvider.validateAccessCode(
                    eventId = existingEvent.id,
                    code = existingAccessCode.code!!,
                )

                /*
                 * After validating the access code set the refreshing state as true
                 */
                _refreshing.accept(true)
            }
        }
    }

    /**
     * Written only by processNewPackages; callers can read it but not set it.
     */
    override var isInSingleBundleMode: Boolean = false
        private set

    companion object {
        /**
         * Pairs the remembered bundle with the access code that was current when it was selected,
         * which may be null.
         */
        data class PreviousPackage(val listingsPackage: ListingsPackage, val accessCode: AppliedCode?)
    }

    /**
     * Emits None for an empty set, Single with the price label when the only model is selected,
     * and Default otherwise; repeats are dropped and throttleLatest lets through at most one value
     * per 500 ms, keeping the newest.
     */
    override val newPackageNotifications: Observable<NewPackageNotification> = packageViewModels.map { it.toList() }.map {
        when {
            it.isEmpty() -> NewPackageNotification.None
            it.size == 1 && it[0].selected -> NewPackageNotification.Single(it[0].listingsPackage.priceTypeLabel)
            else -> NewPackageNotification.Default
        }
    }.distinctUntilChanged().throttleLatest(500L, TimeUnit.MILLISECONDS)
}
