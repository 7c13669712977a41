/*
 * Holds the current group of package metadata in a relay and derives notifications, reset views
 * and a refreshing flag from it. processNewPackages re-adds the last single bundle it saw to each
 * incoming group. It decides single bundle mode from the incoming group alone. It then either
 * enables that bundle and remembers it with the current access code, or carries enabled flags over
 * from the packages already held. It publishes the mode, then the packages, then clears
 * refreshing. Connection loss clears refreshing only after bindOwner has been called, and only
 * until that owner is destroyed.
 */
package com.galrotro.listing.mapbox

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.NetworkStatus
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.domain.view.extensions.copyWithUpdatedItem
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.listing.AccessCodeProvider
import com.galrotro.listing.mapbox.LegacyListingsPackagesController.Companion.NewPackageNotification
import com.galrotro.maps.model.listing.LegacyListing
import com.galrotro.listing.model.listing.LegacyPackageMeta
import com.galrotro.listing.model.listing.LegacyPackageMetaGroup
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

internal class LegacyListingsPackagesControllerImpl(
    private val accessCodeProvider: AccessCodeProvider,
    private val networkStatusService: NetworkStatusService
) : LegacyListingsPackagesController {

    companion object {
        data class PreviousBundle(
            val bundle: LegacyPackageMeta,
            val accessCode: AppliedCode?
        )
    }

    override val packages: BehaviorRelay<LegacyPackageMetaGroup> = BehaviorRelay.create()

    override val singleBundleMode = BehaviorRelay.createDefault(false)

    override val hasPackages: Boolean
        get() = packages.value?.meta.isNotNullOrEmpty()

    /**
     * In single bundle mode the held group is returned unchanged; otherwise every package is
     * copied with enabled set to false, and an empty group is returned when nothing is held yet.
     */
    override val packagesInResetState: LegacyPackageMetaGroup
        get() {
            val value = packages.value ?: return LegacyPackageMetaGroup(emptySet())
            if (isSingleBundleMode) return value
            return LegacyPackageMetaGroup(value.meta.map { it.copy(enabled = false) }.toSet())
        }

    private val _refreshing = BehaviorRelay.createDefault(false)
    /**
     * Each refreshing value is checked against one network status reading and reported as false
     * while disconnected, so a pending true is not shown offline.
     */
    override val refreshing: Observable<Boolean>
        get() = _refreshing.flatMap { isRefreshing ->
            networkStatusService.statusUpdates().take(1).map { status ->
                if (status.isConnected) isRefreshing else false
            }
        }

    /**
     * Example: an empty group gives None, one enabled package gives Single with its price label,
     * and one disabled package or two or more packages give Default; repeats are dropped and
     * bursts are throttled to at most one per 500 ms.
     */
    override val newPackageNotifications: Observable<NewPackageNotification> = packages.map {
        it.meta.toMutableList()
    }
        .map { packages ->
            when {
                packages.isEmpty() -> NewPackageNotification.None
                packages.size == 1 -> {
                    val meta = packages[0]
                    if (meta.enabled) {
                        NewPackageNotification.Single(meta.priceTypeLabel)
                    } else {
                        NewPackageNotification.Default
                    }
                }
                else -> NewPackageNotification.Default
            }
        }
        .distinctUntilChanged()
        .throttleLatest(500, TimeUnit.MILLISECONDS)

    /**
     * Bundle chosen in the last single bundle run, re-added to later groups that lack it.
     */
    private var previousBundle: PreviousBundle? = null

    override val isSingleBundleMode: Boolean
        get() = singleBundleMode.value ?: false

    override fun bindOwner(lifecycleOwner: LifecycleOwner) {
        networkStatusService.statusUpdates()
            .filter { !it.isConnected }
            .`as`(
                AutoDispose.autoDisposable<NetworkStatus>(
                    AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
                )
            )
            .let { it as ObservableSubscribeProxy<*> }
            .subscribe {
                _refreshing.accept(false)
            }
    }

    override fun processNewPackages(packageGroup: LegacyPackageMetaGroup) {
        val newMeta: MutableSet<LegacyPackageMeta> = packageGroup.meta.toMutableSet()

        if (previousBundle != null) {
            // Matching uses isSameAs, so a changed copy of the same bundle is not added twice.
            val bundleAlreadyInList = newMeta.any { it.isSameAs(previousBundle!!.bundle) }

            if (!bundleAlreadyInList) {
                newMeta.add(previousBundle!!.bundle)
            }
        }

        // Single bundle mode is decided on the incoming packages only, before the previous bundle is re-added
        val isSingleBundleMode = packageGroup.meta.size == 1 && packageGroup.meta.all {
            it.packagePriceType == LegacyListing.LegacyPackagePriceType.BUNDLE
        }

        val updatedMeta: Set<LegacyPackageMeta> = if (isSingleBundleMode) {
            val currentAccessCode = accessCodeProvider.currentAccessCode()
            // newMeta keeps insertion order, so the incoming bundle is found before a re-added
            // previous one.
            val bundle = newMeta.firstOrNull { it.packagePriceType == LegacyListing.LegacyPackagePriceType.BUNDLE }
            ?.copy(enabled = true)

            if (bundle != null) {
                previousBundle = PreviousBundle(
                    bundle = bundle,
                    accessCode = currentAccessCode
                )

                // Replaces the matching entry with the enabled copy.
                newMeta.copyWithUpdatedItem(bundle) { it.isSameAs(bundle) }
            } else {
                newMeta
            }
        } else {
            val currentPackages = packages.value?.meta

            if (currentPackages != null) {
                // Carry the enabled state of already known packages over to the new ones
                newMeta.toMutableSet().apply {
                    currentPackages.forEach { item ->
                        val existing = firstOrNull { it.isSameAs(item) }
                        if (existing != null) {
                            remove(existing)
                            add(existing.copy(enabled = item.enabled))
                        }
                    }
                }
            } else {
                newMeta
            }
        }

        // Mode is published first, so a packages subscriber reading isSingleBundleMode sees the
        // matching mode.
        singleBundleMode.accept(isSingleBundleMode)
        packages.accept(LegacyPackageMetaGroup(meta = updatedMeta))
        _refreshing.accept(false)
    }

    override fun setEvent() {
    }
}
