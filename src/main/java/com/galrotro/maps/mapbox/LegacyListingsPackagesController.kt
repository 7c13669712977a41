package com.galrotro.maps.mapbox

import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.domain.common.model.listings.legacy.LegacyPackageMetaGroup
import io.reactivex.Observable

interface LegacyListingsPackagesController {
    /**
     * RX notifications about new packages.
     */
    val newPackageNotifications: Observable<NewPackageNotification>

    /**
     * The live feed of packages and their data.
     */
    val packages: BehaviorRelay<LegacyPackageMetaGroup>

    /**
     * Reset package data.
     */
    val packagesInResetState: LegacyPackageMetaGroup

    /**
     * As a BehaviorRelay, subscribers receive the current flag on subscribing. isSingleBundleMode
     * gives a plain Boolean instead.
     */
    val singleBundleMode: BehaviorRelay<Boolean>

    /**
     * A live feed when we fetch select packages.
     */
    val refreshing: Observable<Boolean>

    /**
     * Indicates if we have packages or not at all.
     */
    val hasPackages: Boolean

    val isSingleBundleMode: Boolean

    /**
     * Assemble newly polled packages.
     */
    fun processNewPackages(packages: LegacyPackageMetaGroup)

    fun setEvent()

    fun bindOwner(owner: LifecycleOwner)

    companion object {
        // Single carries its own text. None and Default hold no data, so each is a single shared
        // object.
        sealed class NewPackageNotification {
            object None : NewPackageNotification()
            object Default : NewPackageNotification()
            data class Single(val text: String) : NewPackageNotification()
        }
    }
}
