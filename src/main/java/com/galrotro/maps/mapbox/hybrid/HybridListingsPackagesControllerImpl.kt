/*
 * Keeps the set of listing packages shown on the hybrid map and their selection state, and
 * publishes it through a relay that also drives throttled notifications about how many packages
 * exist. processNewPackages replaces the set: it keeps a previously chosen package, auto-selects a
 * lone bundle and otherwise carries selection over. processPackageUpdates merges user changes and
 * then clears or validates the access code, setting the refreshing flag. Validation only happens
 * after setEvent has supplied an event, and bindOwner resets refreshing whenever the network
 * drops.
 */
package com.galrotro.maps.mapbox.hybrid

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.api.listings.model.ListingsPackage
import com.galrotro.android.api.listings.model.ListingsPackage.PackagePriceType.Bundle
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.domain.common.model.event.Event
import com.galrotro.kotlin.extensions.copyWithUpdatedItem
import com.galrotro.kotlin.extensions.copyWithUpdatedItems
import com.galrotro.maps.AccessCodeProvider
import com.galrotro.maps.hybrid.PackageViewModel
import com.galrotro.maps.mapbox.hybrid.HybridListingsPackagesController.Companion.NewPackageNotification
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

internal class HybridListingsPackagesControllerImpl(
  private val accessCodeProvider: AccessCodeProvider,
  private val networkStatusService: NetworkStatusService
) : HybridListingsPackagesController {

  /**
   * Read only by processPackageUpdates; while it is null, selecting a bundle never triggers
   * access-code validation.
   */
  private var event: Event? = null

  /**
   * The package auto-selected as a lone bundle, paired with the access code current at that
   * moment; later package lists keep this package even when they omit it.
   */
  private var previousPackage: PreviousPackage? = null
  /**
   * True when the last incoming list was exactly one bundle, computed before the previous package
   * is merged back in.
   */
  private var isSingleBundleSelected = false

  override val packageViewModels: BehaviorRelay<Set<PackageViewModel>> = BehaviorRelay.create()
  /**
   * Derived from packageViewModels, so it emits nothing until the first accept; throttleLatest
   * passes the first value at once and then at most the latest value per window.
   */
  override val newPackageNotifications: Observable<NewPackageNotification> = packageViewModels
    .map { viewModels -> viewModels.map { it.listingsPackage }.toSet() }
    // None for no package, Single (its label) for exactly one, else Default
    .map { packages ->
      when (packages.size) {
        0 -> NewPackageNotification.None
        1 -> NewPackageNotification.Single(packages.first().priceTypeLabel)
        else -> NewPackageNotification.Default
      }
    }
    .distinctUntilChanged()
    // Emit at most one notification per 500ms
    .throttleLatest(500, TimeUnit.MILLISECONDS)

  override var packages: Set<ListingsPackage> = emptySet()
    private set

  internal val _refreshing = BehaviorRelay.createDefault(false)
  override var isInSingleBundleMode: Boolean = false
    private set

  override fun bindOwner(lifecycleOwner: LifecycleOwner) {
    // stop refreshing when the network connection is lost
    networkStatusService.statusUpdates()
      .filter { !it.isConnected }
      .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
      .subscribe { _refreshing.accept(false) }
  }

  override fun processNewPackages(listingPackages: Set<ListingsPackage>) {
    isSingleBundleSelected = listingPackages.size == 1 && listingPackages.none { it.packagePriceType != Bundle }

    // Grab the package that was chosen.. if exists, make sure it is still in our set.
    val packages = listingPackages.toMutableSet()
    // For example, incoming {A} with previous package B gives {A, B}, so isSingleBundleSelected
    // stays true while isInSingleBundleMode below becomes false.
    if (previousPackage != null && packages.none { it == previousPackage?.listingsPackage }) {
      packages.add(previousPackage!!.listingsPackage)
    }

    // Holds plain packages despite the name, and it shadows the relay property, which is reached
    // through this.
    val packageViewModels = packages.toSet()

    isInSingleBundleMode = packageViewModels.size == 1 && listingPackages.none { it.packagePriceType != Bundle }

    val result = if (isSingleBundleSelected) {
      // If there is only 1 bundle we want them to be selected by default
      val accessCode = accessCodeProvider.currentAccessCode()
      // The set keeps insertion order, so an incoming bundle is found before a re-added previous
      // package.
      val selectedPackage = packageViewModels.find { it.packagePriceType == Bundle }
      if (selectedPackage != null) {
        previousPackage = PreviousPackage(selectedPackage, accessCode)
        val selectedModel = PackageViewModel(selectedPackage, true)

        // Every package starts unselected, and only the found bundle is swapped for its selected
        // model.
        val allViewModels = packageViewModels
            .map { packageViewModel -> PackageViewModel(packageViewModel, false) }
            .copyWithUpdatedItem(selectedModel) { it.listingsPackage == selectedPackage }

        allViewModels.toSet()
      } else {
        packageViewModels
            .map { packageViewModel -> PackageViewModel(packageViewModel, false) }
            .toSet()
      }
    } else {
      val currentViewModels = this.packageViewModels.value
      if (currentViewModels == null) {
        packageViewModels
          .map { packageViewModel -> PackageViewModel(packageViewModel, false) }
          .toSet()
      } else {
        // New packages start unselected; any package also present in the relay's current value
        // inherits its selected flag, and packages no longer present are dropped.
        val viewModels = packageViewModels.map { packageViewModel -> PackageViewModel(packageViewModel, false) }.toMutableSet()
        for (currentViewModel in currentViewModels) {
          viewModels.find { it.listingsPackage == currentViewModel.listingsPackage }?.let { model ->
            viewModels.remove(model)
            // keep the select state if it already was added
            viewModels.add(model.copy(selected = currentViewModel.selected))
          }
        }
        viewModels
      }
    }

    // packages is assigned before accept, so subscribers reading it during emission see the new
    // set.
    this.packages = packageViewModels
    this.packageViewModels.accept(result)

    // Any completed list ends the refreshing state that processPackageUpdates sets.
    _refreshing.accept(false)
  }

  /**
   * Does nothing before processNewPackages has published a first set, because the merge needs the
   * relay's current value.
   */
  override fun processPackageUpdates(updatedPackageViewModels: Set<PackageViewModel>) {
    // Merge the updated view models into the current ones, matched by their package
    val currentViewModels = packageViewModels.value ?: return

    val allViewModels = currentViewModels.toList().copyWithUpdatedItems(updatedPackageViewModels, shouldRemove = { false }) { old, new ->
      old.listingsPackage == new.listingsPackage
    }
    packageViewModels.accept(allViewModels.toSet())

    val previousAccessCode = previousPackage?.accessCode
    val event = event
    // Runs once per bundle, so several bundles can clear or validate more than once; in the
    // single-bundle state deselecting clears the code, otherwise selecting a bundle revalidates
    // the saved code for the current event.
    for (packageViewModel in allViewModels.filter { it.listingsPackage.packagePriceType == Bundle }) {
      if (isSingleBundleSelected && !packageViewModel.selected) {
        accessCodeProvider.clearAccessCode()
        _refreshing.accept(true)
      } else if (!isSingleBundleSelected && previousAccessCode != null && packageViewModel.selected && event != null) {
        accessCodeProvider.validateAccessCode(event.id, previousAccessCode.code!!)
        _refreshing.accept(true)
      }
    }
  }

  override fun setEvent(event: Event?) {
    this.event = event
  }

  companion object {
    /**
     * Pairs the auto-selected package with the access code read when it was selected, which
     * processPackageUpdates later revalidates.
     */
    data class PreviousPackage(val listingsPackage: ListingsPackage, val accessCode: AppliedCode?)
  }
}
