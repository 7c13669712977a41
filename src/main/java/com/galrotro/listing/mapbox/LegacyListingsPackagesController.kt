package com.galrotro.listing.mapbox

import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.listing.model.listing.LegacyPackageMetaGroup
import io.reactivex.Observable

interface LegacyListingsPackagesController {
    fun bindOwner(lifecycleOwner: LifecycleOwner)

    /**
     * Holds the latest result of processNewPackages and replays it to new subscribers.
     */
    val packages: BehaviorRelay<LegacyPackageMetaGroup>
    val packagesInResetState: LegacyPackageMetaGroup

    companion object {
        // Single carries its own text, Default carries no text, and None means no notification.
        sealed class NewPackageNotification {
            data class Single(val text: String) : NewPackageNotification()
            data object Default : NewPackageNotification()
            data object None : NewPackageNotification()
        }
    }

    val singleBundleMode: BehaviorRelay<Boolean>

    /**
     * @return true if the current [LegacyPackageMetaGroup] is in "singleBundleMode"
     */
    val isSingleBundleMode: Boolean

    /**
     * Processes a new [LegacyPackageMetaGroup] and emits the result on [packages].
     */
    fun processNewPackages(packages: LegacyPackageMetaGroup)

    /**
     * Called when a new event is set, to reset the package state.
     */
    fun setEvent()
    /**
     * These streams are nullable, so callers must null-check before subscribing.
     */
    val newPackageNotifications: Observable<NewPackageNotification>
    val refreshing: Observable<Boolean>
    val hasPackages: Boolean
}
