package com.galrotro.android.listings.core

import io.reactivex.Observable
import kotlinx.collections.immutable.ImmutableSet

interface ListingsPackagesController {
    /**
     * The event's packages with their selection, replayed to each new subscriber.
     */
    val packageViewModels: Observable<ImmutableSet<PackageViewModel>>

    /**
     * True when the event's only package is one Bundle.
     */
    val isInSingleBundleMode: Boolean

    /**
     * True while listings are being fetched again after a package or access code change.
     */
    val isLoadingResponse: Observable<Boolean>

    /**
     * Replaces the current models that share a package with the updates and returns the new set.
     */
    fun processPackageUpdates(updates: ImmutableSet<PackageViewModel>): ImmutableSet<PackageViewModel>

    companion object {
        /**
         * None, Default, or Single carrying its own text.
         */
        sealed class NewPackageNotification {
            object None : NewPackageNotification()
            object Default : NewPackageNotification()
            data class Single(val text: String) : NewPackageNotification()
        }
    }
}
