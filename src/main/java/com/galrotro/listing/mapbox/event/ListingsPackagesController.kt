/*
 * Contract for a component that holds listing packages and their view models, takes in new
 * packages and view model updates, and is bound to a lifecycle owner and an event. It emits
 * refresh state and notices about newly arrived packages.
 */
package com.galrotro.listing.mapbox.event

import androidx.lifecycle.LifecycleOwner

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.api.listings.model.ListingsPackage
import com.galrotro.domain.common.model.event.Event
import com.galrotro.listing.listings.PackageViewModel

import io.reactivex.Observable

interface ListingsPackagesController {
    companion object {
        /**
         * There are three kinds of new-package notice: none, a default one, or a single one that
         * carries its own text.
         */
        sealed class NewPackageNotification {
            object None : NewPackageNotification()
            object Default : NewPackageNotification()
            data class Single(val text: String) : NewPackageNotification()
        }
    }

    val packageViewModels: BehaviorRelay<Set<PackageViewModel>>
    val packages: Set<ListingsPackage>
    val newPackageNotifications: Observable<Companion.NewPackageNotification>
    val refreshing: Observable<Boolean>
    val hasPackages: Boolean
    val isInSingleBundleMode: Boolean

    fun bindOwner(owner: LifecycleOwner)
    fun processNewPackages(newPackages: Set<ListingsPackage>)
    fun processPackageUpdates(updates: Set<PackageViewModel>)
    /**
     * The event parameter is nullable, so callers may pass no event.
     */
    fun setEvent(event: Event?)
}
