/*
 * Holds the event's package selection in a relay that replays the latest set to new subscribers,
 * and reacts to package edits. processPackageUpdates merges updates into that set, republishes it,
 * then for each Bundle package either clears the access code or revalidates the previously applied
 * one, raising the refreshing flag. Only bindOwner's subscription lowers the flag again, on a
 * connected network status. newPackageNotifications reduces each published set to Default or None
 * depending on whether any Bundle package is present. previousPackage, event and
 * isSingleBundleSelected are read during processing but not assigned in this class.
 */
package com.galrotro.android.listings.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.listings.core.ListingsPackagesController.Companion.NewPackageNotification
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.ListingsPackage
import com.galrotro.kotlin.extensions.copyWithUpdatedItems
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableSet

internal class ListingsPackagesControllerImpl(
    internal val accessCodeProvider: AccessCodeProvider,
    val networkStatusService: NetworkStatusService,
) : ListingsPackagesController {

    /**
     * Starts without a value; until the first set is accepted, processPackageUpdates does nothing
     * and returns an empty set.
     */
    override val packageViewModels = BehaviorRelay.create<ImmutableSet<PackageViewModel>>()

    companion object {
        data class PreviousPackage(
            val listingsPackage: ListingsPackage,
            val accessCode: AppliedCode?,
        )
    }

    internal var previousPackage: PreviousPackage? = null
    internal var packages: Set<ListingsPackage> = emptySet()
    val _refreshing = BehaviorRelay.createDefault(false)
    override val isLoadingResponse: Observable<Boolean> = _refreshing
    internal var event: Event? = null
    override var isInSingleBundleMode: Boolean = false
    internal var isSingleBundleSelected: Boolean = false

    /**
     * Because distinctUntilChanged comes before debounce, repeated sets with bundles emit Default
     * once, and changes closer than 50 ms apart collapse to the last one.
     */
    internal val newPackageNotifications: Observable<NewPackageNotification> =
        packageViewModels
            .map { viewModels ->
                viewModels.filter { it.listingsPackage.packagePriceType == ListingsPackage.PackagePriceType.Bundle }
            }
            .map { bundlePackages ->
                if (bundlePackages.isNotEmpty()) NewPackageNotification.Default else NewPackageNotification.None
            }
            .distinctUntilChanged()
            .debounce(50, TimeUnit.MILLISECONDS)

    fun bindOwner(owner: LifecycleOwner) {
        // Only connected statuses clear the refreshing flag, and the
        // subscription ends at ON_DESTROY.
        networkStatusService.statusUpdates()
            .filter { it.isConnected }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
            .subscribe {
                _refreshing.accept(false)
            }
    }

    override fun processPackageUpdates(updates: ImmutableSet<PackageViewModel>): ImmutableSet<PackageViewModel> {
        val packageViewModels = this.packageViewModels
        // With no current set, the updates are dropped and no access-code call is made.
        val currentPackageViewModels: ImmutableSet<PackageViewModel> = packageViewModels.value ?: return persistentSetOf()

        // Current and updated entries count as the same when their listingsPackage values are
        // equal; shouldRemove is always false, so removal is disabled.
        val updatedPackageViewModels = currentPackageViewModels.toList()
            .copyWithUpdatedItems(updates, shouldRemove = { false }) { a, b -> a?.listingsPackage == b?.listingsPackage }
            .toSet()

        // Publishes the merged selection before any access-code work, so subscribers see it before
        // refreshing starts.
        packageViewModels.accept(updatedPackageViewModels.toImmutableSet())

        // Both values are read once, before the loop, and every Bundle package sees the same
        // values.
        val previousAppliedCode = previousPackage?.accessCode
        val currentEvent = event

        updatedPackageViewModels
            .filter {
                it.listingsPackage.packagePriceType == ListingsPackage.PackagePriceType.Bundle
            }
            .forEach { bundlePackage ->
                if (isSingleBundleSelected) {
                    // only act on a deselection
                    if (!bundlePackage.selected) {
                        // Runs once per deselected Bundle package, so two deselected bundles clear
                        // the code twice.
                        accessCodeProvider.clearAccessCode()
                        _refreshing.accept(true)
                    }
                } else {
                    // Needs a previously applied code, a selected bundle and a known event; if any
                    // is missing, nothing happens and the flag stays as it was.
                    if (previousAppliedCode != null && bundlePackage.selected && currentEvent != null) {
                        accessCodeProvider.validateAccessCode(
                            accessCode = previousAppliedCode.code,
                            eventId = currentEvent.id,
                        )
                        _refreshing.accept(true)
                    }
                }
            }

        return updatedPackageViewModels.toImmutableSet()
    }
}
