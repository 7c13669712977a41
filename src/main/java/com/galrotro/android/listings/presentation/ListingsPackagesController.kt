/*
 * Declares the contract for listing packages: binding to a lifecycle owner, exposing package view
 * models, a refresh stream and a single-bundle flag, taking in package sets, and emitting
 * notifications about new packages for an event.
 */
package com.galrotro.android.listings.presentation

import androidx.lifecycle.LifecycleOwner

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.domain.common.model.event.Event

import io.reactivex.Observable

import kotlinx.collections.immutable.ImmutableSet

internal interface ListingsPackagesController {
  fun bindOwner(owner: LifecycleOwner)

  /**
   * Whether there are packages to show.
   */
  val hasPackages: Boolean

  /**
   * Observable that tracks the refreshing process.
   */
  val refreshing: Observable<*>

  /**
   * As a BehaviorRelay, it replays its latest value to each new subscriber.
   */
  val packageViewModels: BehaviorRelay<*>

  val packages: Set<*>

  fun processPackageUpdates(availablePackages: ImmutableSet<*>)

  fun processNewPackages(availablePackages: ImmutableSet<*>)

  val isInSingleBundleMode: Boolean

  companion object {
    /**
     * None means nothing is shown; Single carries the text to display for one package.
     */
    sealed class NewPackageNotification {
      object None : NewPackageNotification()
      object Default : NewPackageNotification()
      data class Single(val text: String) : NewPackageNotification()
    }
  }

  val newPackageNotifications: Observable<Companion.NewPackageNotification>

  fun setEvent(event: Event)
}
