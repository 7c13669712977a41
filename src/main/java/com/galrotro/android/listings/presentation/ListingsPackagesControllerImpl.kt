/*
 * Keeps presentation state for listings packages by turning each incoming package set into view
 * models with selection flags, published through a relay that also feeds throttled new-package
 * notifications. processNewPackages rebuilds the view models; when a single bundle arrives it
 * remembers that bundle with the current access code and re-adds it to later sets that lack it.
 * processPackageUpdates merges selection changes and, for bundle packages, clears or validates the
 * access code and raises the refreshing flag. The refreshing flag reads false while the network is
 * disconnected, and bindOwner also resets it on disconnection. setEvent must be called before a
 * bundle selection can trigger code validation.
 */
package com.galrotro.android.listings.presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.listings.presentation.ListingsPackagesController.Companion.NewPackageNotification
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.ListingsPackage
import com.galrotro.kotlin.extensions.copyWithUpdatedItem
import com.galrotro.kotlin.extensions.copyWithUpdatedItems
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.toImmutableSet

class ListingsPackagesControllerImpl(
    private val accessCodeProvider: AccessCodeProvider,
    private val networkStatusService: NetworkStatusService,
) : ListingsPackagesController {
    companion object {
        data class PreviousPackage(
            val listingsPackage: ListingsPackage,
            val accessCode: AppliedCode?,
        )
    }

    /**
     * Supplies the event id for access code validation; while it is null the validation branch in
     * processPackageUpdates never runs.
     */
    private var event: Event? = null

    override val packageViewModels: BehaviorRelay<ImmutableSet<PackageViewModel>> = BehaviorRelay.create()

    override var packages: Set<ListingsPackage> = emptySet()
        private set

    override var isInSingleBundleMode: Boolean = false
        private set

    /**
     * True only when the last incoming set was exactly one bundle package; unlike
     * isInSingleBundleMode it ignores the re-added previous bundle.
     */
    private var isSingleBundleSelected: Boolean = false

    /* Last bundle package shown in single bundle mode, together with the access code that was active at that time */
    private var previousPackage: PreviousPackage? = null

    /**
     * Set true when a bundle change asks the access code provider to act, and back to false when
     * new packages arrive or the network drops.
     */
    private val _refreshing: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    override val hasPackages: Boolean
        get() = packages.isNotNullOrEmpty()

    /**
     * Each refreshing value is paired with the first status from a fresh statusUpdates
     * subscription, so a disconnected network yields false even while a refresh is pending.
     */
    override val refreshing: Observable<Boolean>
        get() = _refreshing
            .flatMap { isRefreshing ->
                networkStatusService
                    .statusUpdates()
                    .take(1)
                    .map { if (it.isConnected) isRefreshing else false }
            }

    /**
     * Example: one selected view model gives Single with its price type label; one unselected or
     * several give Default. Repeats are dropped, and at most one value per 500 ms passes, keeping
     * the latest.
     */
    override val newPackageNotifications: Observable<NewPackageNotification> =
        packageViewModels
            .map { it.toList() }
            .map { packageViewModels: List<PackageViewModel> ->
                when {
                    packageViewModels.isEmpty() -> NewPackageNotification.None
                    packageViewModels.size == 1 && packageViewModels[0].selected -> NewPackageNotification.Single(
                        label = packageViewModels[0].listingsPackage.priceTypeLabel,
                    )
                    else -> NewPackageNotification.Default
                }
            }
            .distinctUntilChanged()
            .throttleLatest(500, TimeUnit.MILLISECONDS)

    /**
     * The subscription lives until the owner's ON_DESTROY, so a refresh left pending is cancelled
     * on any disconnection during that time.
     */
    override fun bindOwner(lifecycleOwner: LifecycleOwner) {
        networkStatusService
            .statusUpdates()
            .filter { !it.isConnected }
            .autoDispose(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY))
            .subscribe {
                _refreshing.accept(false)
            }
    }

    override fun processNewPackages(listingPackages: ImmutableSet<ListingsPackage>) {
        // Example: a set of one Bundle gives true; one non-bundle package, two bundles or an empty
        // set give false.
        isSingleBundleSelected = listingPackages.size == 1 && listingPackages.all { it.packagePriceType == ListingsPackage.PackagePriceType.Bundle }
        /* Re-add the previously shown bundle package if it is missing from the new packages.*/
        val currentPackages = listingPackages.toMutableSet()
        // Keeps a bundle the user saw earlier visible even after a later set leaves it out.
        previousPackage?.apply {
            if (currentPackages.none { it == listingsPackage }) {
                currentPackages.add(listingsPackage)
            }
        }
        val packagesForPresentation = currentPackages.toSet()
        // Size comes from the merged set but the price type check from the incoming set, so one
        // new bundle plus a different re-added bundle gives size 2 and false.
        isInSingleBundleMode = packagesForPresentation.size == 1 && listingPackages.all { it.packagePriceType == ListingsPackage.PackagePriceType.Bundle }

        val packageViewModels = if (isSingleBundleSelected) {
            val currentAC = accessCodeProvider.currentAccessCode()
            // find returns the first Bundle in the merged set's iteration order.
            val bundlePackage = packagesForPresentation.find {
                it.packagePriceType == ListingsPackage.PackagePriceType.Bundle
            }
            when (bundlePackage) {
                null -> packagesForPresentation.map {
                    PackageViewModel(
                        listingsPackage = it,
                        selected = false,
                    )
                }
                else -> {
                    // Stored so later sets can re-add this bundle and processPackageUpdates can
                    // validate the access code that was active now.
                    previousPackage = PreviousPackage(
                        listingsPackage = bundlePackage,
                        accessCode = currentAC,
                    )
                    val bundleViewModel = PackageViewModel(listingsPackage = bundlePackage, selected = true)
                    // Every package starts unselected, then the view model matching the bundle is
                    // replaced by its selected copy.
                    packagesForPresentation
                        .map { PackageViewModel(listingsPackage = it, selected = false) }
                        .copyWithUpdatedItem(newItem = bundleViewModel) { it.listingsPackage == bundlePackage }
                }
            }.toImmutableSet()
        } else {
            // When view models already exist their selection carries over to matching packages;
            // other packages start unselected.
            packageViewModels.value
                ?.let { currentPackageVms ->
                    packagesForPresentation
                        .map { PackageViewModel(listingsPackage = it, selected = false) }
                        .toMutableSet()
                        .apply {
                            // Old selections carry over only for packages still present; view
                            // models of vanished packages are dropped.
                            currentPackageVms.forEach { oldPkgVM ->
                                find { oldPkgVM.listingsPackage == it.listingsPackage }?.apply {
                                    remove(this)
                                    add(copy(selected = oldPkgVM.selected))
                                }
                            }
                        }
                        .toImmutableSet()
                } ?: packagesForPresentation
                .map { PackageViewModel(listingsPackage = it, selected = false) }
                .toImmutableSet()
        }

        // Exposes the merged set, including any re-added previous bundle.
        packages = packagesForPresentation
        this.packageViewModels.accept(packageViewModels.toImmutableSet())
        _refreshing.accept(false)
    }

    override fun processPackageUpdates(updatedPackageViewModels: ImmutableSet<PackageViewModel>) {
        // Updates arriving before any view models were published are ignored.
        val currentPackageVms = packageViewModels.value ?: return
        val reSelectedPackageVms = currentPackageVms.copyWithUpdatedItems(
            newItems = updatedPackageViewModels,
            areSameItem = { a, b -> a.listingsPackage == b.listingsPackage },
        )

        packageViewModels.accept(reSelectedPackageVms.toImmutableSet())

        // Captured once so every bundle in the loop sees the same code and event.
        val accessCode = previousPackage?.accessCode
        val event = event

        reSelectedPackageVms
            .filter { it.listingsPackage.packagePriceType == ListingsPackage.PackagePriceType.Bundle }
            .forEach {
                val refreshing = _refreshing
                when {
                    // A single bundle that is now deselected clears the code; a clear and a
                    // refresh run for each such bundle.
                    isSingleBundleSelected && !it.selected -> {
                        /* The single bundle was deselected: clear the access code and refresh */
                        accessCodeProvider.clearAccessCode()
                        refreshing.accept(true)
                    }
                    // Needs several packages, a stored code, a selected bundle and a set event;
                    // otherwise nothing happens for that bundle.
                    !isSingleBundleSelected && accessCode != null && it.selected && event != null -> {
                        /* A bundle is selected among several packages: validate the stored access code for the event */
                        accessCodeProvider.validateAccessCode(
                            eventId = event.id,
                            accessCode = accessCode.code,
                        )
                        refreshing.accept(true)
                    }
                }
            }
    }

    override fun setEvent(event: Event?) {
        this.event = event
    }
}
