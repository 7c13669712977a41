/*
 * Defines how hybrid-map listing packages are managed: callers push new packages or view-model
 * updates, and readers observe the current set, the view models and the new-package notifications.
 */
package com.galrotro.maps.mapbox.hybrid

import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.api.listings.model.ListingsPackage
import com.galrotro.domain.common.model.event.Event
import com.galrotro.maps.hybrid.PackageViewModel
import io.reactivex.Observable

/**
 * Accepts packages to show and emits the package view models and notifications about new packages.
 */
public interface HybridListingsPackagesController {
    public val packages: Set<ListingsPackage>

    public val isInSingleBundleMode: Boolean

    /**
     * The star projection lets readers observe values but not push any through this type.
     */
    public val packageViewModels: BehaviorRelay<*>

    public val newPackageNotifications: Observable<NewPackageNotification>

    public companion object {
        // A notification carries either default wording, a specific text, or nothing to show.
        public sealed class NewPackageNotification {
            public object Default : NewPackageNotification()
            public data class Single(public val text: String) : NewPackageNotification()
            public object None : NewPackageNotification()
        }
    }

    public fun setEvent(event: Event?)

    public fun processNewPackages(newPackages: Set<ListingsPackage>)

    public fun processPackageUpdates(updates: Set<PackageViewModel>)

    public fun bindOwner(owner: LifecycleOwner)

    /**
     * Brings the package selection in line with the current listing [filters].
     */
    public fun setFilters(filters: HybridListingFilters) {
        // Filters only contribute their package view models, so the filter behavior follows
        // whatever processPackageUpdates does.
        processPackageUpdates(filters.packageViewModels)
    }
}
