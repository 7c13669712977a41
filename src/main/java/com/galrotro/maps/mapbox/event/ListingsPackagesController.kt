/*
 * Declares the contract for listing-package state: a relay of package view models, the raw package
 * set, a stream of new-package notices, and single-bundle mode.
 */
package com.galrotro.maps.mapbox.event

import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.api.listings.model.ListingsPackage
import com.galrotro.domain.common.model.event.Event
import com.galrotro.maps.listings.PackageViewModel
import io.reactivex.Observable

interface ListingsPackagesController {
    /**
     * The BehaviorRelay replays the latest view-model set to each new subscriber.
     */
    val packageViewModels: BehaviorRelay<Set<PackageViewModel>>
    val packages: Set<ListingsPackage>
    val newPackageNotifications: Observable<Companion.NewPackageNotification>
    val isInSingleBundleMode: Boolean

    fun processPackageUpdates(packages: Set<PackageViewModel>)

    companion object {
        // There are three notice kinds: None, Default, and Single, which carries its own display
        // text.
        sealed class NewPackageNotification {
            object None : NewPackageNotification()
            object Default : NewPackageNotification()
            data class Single(val text: String) : NewPackageNotification()
        }
    }

    fun processNewPackages(packages: Set<ListingsPackage>)
    fun setEvent(event: Event?)
    /**
     * Accepts a LifecycleOwner, so implementations can tie their work to that owner's lifecycle.
     */
    fun bindOwner(owner: LifecycleOwner)
}
