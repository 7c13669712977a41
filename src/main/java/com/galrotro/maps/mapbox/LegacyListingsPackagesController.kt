package com.galrotro.maps.mapbox

import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.domain.common.model.listings.legacy.LegacyPackageMetaGroup
import io.reactivex.Observable

interface LegacyListingsPackagesController {
    /**
     * RX notifications about new packages.
     */
    fun getNewPackageNotifications(): Observable<NewPackageNotification>

    /**
     * The live feed of packages and their data.
     */
    fun getPackages(): BehaviorRelay<LegacyPackageMetaGroup>

    /**
     * Reset package data.
     */
    fun getPackagesInResetState(): LegacyPackageMetaGroup

    /**
     * As a BehaviorRelay, subscribers receive the current flag on subscribing. isSingleBundleMode
     * gives a plain Boolean instead.
     */
    fun getSingleBundleMode(): BehaviorRelay<Boolean>

    /**
     * A live feed when we fetch select packages.
     */
    fun getRefreshing(): Observable<Boolean>

    /**
     * Indicates if we have packages or not at all.
     */
    fun getHasPackages(): Boolean

    fun isSingleBundleMode(): Boolean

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
