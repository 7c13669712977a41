/*
 * Merges incoming legacy package groups into the group that subscribers see, and tracks whether
 * that group is in single-bundle mode. processNewPackages adds back a remembered price bundle and
 * decides bundle mode from the incoming group. It then either force-enables the bundle or carries
 * enabled flags over from the previous group. Last, it publishes the mode, the packages and a
 * false refreshing flag, in that order. The derived streams and getters read those relays, and
 * bindOwner ties a network watcher to a lifecycle.
 */
package com.galrotro.maps.mapbox

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.domain.view.extensions.copyWithUpdatedItem
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.maps.AccessCodeProvider
import com.galrotro.domain.common.model.listings.legacy.LegacyPackagePriceType
import com.galrotro.domain.common.model.listings.legacy.LegacyPackageMeta
import com.galrotro.domain.common.model.listings.legacy.LegacyPackageMetaGroup
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class LegacyListingsPackagesControllerImpl(
    private val accessCodeProvider: AccessCodeProvider,
    internal val networkStatusService: NetworkStatusService
) : LegacyListingsPackagesController {
    companion object {
        /**
         * Pairs the last force-enabled price bundle with the access code that was current when it
         * was stored.
         */
        private data class PreviousBundle(
            val bundle: LegacyPackageMeta,
            val accessCode: AppliedCode?
        )
    }

    /**
     * Null until a single-bundle group arrives; nothing here clears it, so that bundle is re-added
     * to every later group that lacks it.
     */
    private var previousBundle: PreviousBundle? = null

    override val packages: BehaviorRelay<LegacyPackageMetaGroup> = BehaviorRelay.create()
    override val singleBundleMode: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    private val _refreshing: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    /**
     * The subscription lasts until ON_DESTROY, and each disconnected status resets refreshing to
     * false; each call adds another subscription.
     */
    override fun bindOwner(lifecycleOwner: LifecycleOwner) {
        networkStatusService.statusUpdates()
            .filter { !it.isConnected }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribe {
                _refreshing.accept(false)
            }
    }

    /**
     * False before any group has been emitted, and also when the latest group's meta is empty.
     */
    override val hasPackages: Boolean
        get() = packages.value?.meta.isNotNullOrEmpty()

    override fun setEvent() {
        // don't do anything is current implementation
    }

    /**
     * One enabled package gives Single with its price label, one disabled package gives Default,
     * and none gives None; repeats are dropped and at most one result per 500 ms passes, keeping
     * the latest.
     */
    override val newPackageNotifications: Observable<LegacyListingsPackagesController.Companion.NewPackageNotification> =
        packages.map { it.meta.toMutableList() }
            .map { pkgs ->
                when {
                    pkgs.isEmpty() -> LegacyListingsPackagesController.Companion.NewPackageNotification.None
                    pkgs.size == 1 && pkgs[0].enabled -> LegacyListingsPackagesController.Companion.NewPackageNotification.Single(
                        pkgs[0].priceTypeLabel
                    )
                    else -> LegacyListingsPackagesController.Companion.NewPackageNotification.Default
                }
            }
            .distinctUntilChanged()
            .throttleLatest(500, TimeUnit.MILLISECONDS)

    /**
     * In bundle mode the current group is returned as it is; otherwise every package is copied
     * with enabled false; with no group yet the result is empty.
     */
    override val packagesInResetState: LegacyPackageMetaGroup
        get() = packages.value?.let { pkgs ->
            if (isSingleBundleMode) {
                pkgs
            } else {
                LegacyPackageMetaGroup(pkgs.meta.map { it.copy(enabled = false) }.toSet())
            }
        } ?: LegacyPackageMetaGroup(emptySet())

    /**
     * Each refreshing value waits for the first network status from a new subscription, and it
     * reports false whenever that status is disconnected.
     */
    override val refreshing: Observable<Boolean>
        get() = _refreshing.flatMap { isRefreshing ->
            networkStatusService.statusUpdates()
                .take(1)
                .map {
                    if (it.isConnected) {
                        isRefreshing
                    } else {
                        false
                    }
                }
        }

    override val isSingleBundleMode: Boolean
        get() = singleBundleMode.value ?: false

    override fun processNewPackages(packageGroup: LegacyPackageMetaGroup) {
        val allPages = packageGroup.meta.toMutableSet()

        // if we have a PB, but the listings pack dropped it, add it back in
        previousBundle?.let { prevPb ->
            if (allPages.none { it.isSameAs(prevPb.bundle) }) {
                allPages.add(prevPb.bundle)
            }
        }

        var nextGroup = LegacyPackageMetaGroup(allPages)

        // determine if next 'packages' should be in 'bundle' mode
        val nextSingleBundleMode = (
            packageGroup.meta.size == 1 &&
            packageGroup.meta.all {
                it.packagePriceType == LegacyPackagePriceType.BUNDLE
            }
        )

        var finalPackageListings = nextGroup.meta // start with <nextGroup>

        val prevPkgsCollection = packages.value

        if (nextSingleBundleMode) {
            // Next packages is Price Bundle, so force enable it and remember it
            // together with the current access code
            val currentAc = accessCodeProvider.currentAccessCode()
            // Takes the first bundle and forces it enabled, so a disabled incoming bundle still
            // shows as enabled.
            val nextPriceBundle = nextGroup.meta.find {
                it.packagePriceType == LegacyPackagePriceType.BUNDLE
            }?.copy(enabled = true)

            if (nextPriceBundle != null) {
                previousBundle = PreviousBundle(
                    bundle = nextPriceBundle,
                    accessCode = currentAc
                )

                // Swaps the matching entry for the enabled copy, so the published group and
                // previousBundle hold the same value.
                finalPackageListings = finalPackageListings.copyWithUpdatedItem(nextPriceBundle) { next ->
                    next.isSameAs(nextPriceBundle)
                }
            }
        } else {
            // Carry over the enabled state of packages that are already known.
            // Without previous packages, the new ones are used as they are.
            prevPkgsCollection?.let { previousPkgGroup ->

                val previousPkgs: Collection<LegacyPackageMeta>? = previousPkgGroup.meta

                if (previousPkgs != null) {
                    val merged = finalPackageListings.toMutableSet()

                    // Only packages present in both groups take the previous enabled flag. For
                    // example, if the previous group has A enabled and the new one has A disabled
                    // plus B, the result is A enabled and B unchanged. Previous packages that are
                    // absent now are not carried over.
                    for (prev in previousPkgs) {
                        val existing = merged.find { it.isSameAs(prev) }

                        if (existing != null) {
                            merged.remove(existing)
                            merged.add(
                                existing.copy(
                                    enabled = prev.enabled
                                )
                            )
                        }
                    }

                    finalPackageListings = merged
                }
            }
        }

        // we rebuild packageGroup with a finished set of final package listings
        nextGroup = LegacyPackageMetaGroup(finalPackageListings)
        // The mode is published before packages, so a packages subscriber that reads
        // isSingleBundleMode or packagesInResetState sees the new mode.
        singleBundleMode.accept(nextSingleBundleMode)
        packages.accept(nextGroup)
        _refreshing.accept(false)
    }
}
