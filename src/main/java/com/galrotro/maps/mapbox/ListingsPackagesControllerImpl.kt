/*
 * Holds the latest package group, the single bundle flag and the refreshing flag in behavior
 * relays and exposes each as an observable. processNewPackages merges an incoming group with the
 * remembered bundle, decides single bundle mode, carries over enabled flags, publishes the result
 * and ends any refresh. processPackageUpdate swaps one package into the current group and may
 * clear or validate the access code and start a refresh. Refreshing is tied to the network:
 * bindOwner forces it off on disconnect, and readers of refreshing see false while offline.
 * setEvent must have been called before enabling a bundle can validate a code.
 */
package com.galrotro.maps.mapbox

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.view.extensions.copyWithUpdatedItem
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.maps.AccessCodeProvider
import com.galrotro.maps.mapbox.ListingsPackagesController.Companion.NewPackageNotification
import com.galrotro.maps.model.listing.Listing.PackagePriceType
import com.galrotro.maps.model.listing.PackageMeta
import com.galrotro.maps.model.listing.PackageMetaGroup
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

internal class ListingsPackagesControllerImpl(
    private val accessCodeProvider: AccessCodeProvider,
    private val networkStatusService: NetworkStatusService
) : ListingsPackagesController {

  /**
   * Starts empty, so hasPackages is false and processPackageUpdate does nothing until the first
   * processNewPackages call.
   */
  private val packagesRelay: BehaviorRelay<PackageMetaGroup> = BehaviorRelay.create()
  private val singleBundleModeRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

  private val _refreshing = BehaviorRelay.createDefault<Boolean>(false)

  private var event: Event? = null
  /**
   * Only set in single bundle mode; from then on it is re-added to every later group that lacks a
   * matching package.
   */
  private var previousBundle: PreviousBundle? = null

  override fun bindOwner(lifecycleOwner: LifecycleOwner) {
    // The subscription ends at ON_DESTROY; calling this again adds a second subscription.
    networkStatusService.statusUpdates().filter { !it.isConnected }
        .`as`(
            AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(
                    lifecycleOwner,
                    Lifecycle.Event.ON_DESTROY
                )
            )
        )
        .subscribe { _refreshing.accept(false) }
  }

  override fun setEvent(event: Event) {
    this.event = event
  }

  override fun isSingleBundleMode(): Boolean {
    return singleBundleModeRelay.value ?: false
  }

  override val hasPackages: Boolean
    get() = packagesRelay.value?.meta.isNotNullOrEmpty()

  /**
   * One enabled package gives Single with its label, one disabled package or three packages give
   * Default, and an empty group gives None. Repeats are dropped, and at most one value per 500 ms
   * passes, keeping the latest.
   */
  override val newPackageNotifications: Observable<NewPackageNotification> =
      packagesRelay
          .map { it.meta.toMutableList() }
          .map { packages ->
            when {
              packages.isEmpty() -> NewPackageNotification.None
              packages.size != 1 -> NewPackageNotification.Default
              else -> packages[0].run {
                if (enabled) NewPackageNotification.Single(priceTypeLabel) else NewPackageNotification.Default
              }
            }
          }
          .distinctUntilChanged()
          .throttleLatest(500, TimeUnit.MILLISECONDS)

  override val packages: Observable<PackageMetaGroup>
    get() = packagesRelay

  override val singleBundleMode: Observable<Boolean>
    get() = singleBundleModeRelay

  override val packagesInResetState: PackageMetaGroup
    get() = packagesRelay.value
        ?.run {
          if (isSingleBundleMode()) this
          else PackageMetaGroup(meta.map { it.copy(enabled = false) }.toSet())
        }
        ?: PackageMetaGroup(emptySet())

  override val refreshing: Observable<Boolean>
    get() = _refreshing.flatMap {
      networkStatusService.statusUpdates()
          .take(1)
          .map { status ->
            when {
              status.isConnected -> it
              else -> false
            }
          }
    }

  override fun processNewPackages(packageGroup: PackageMetaGroup) {
    val initialPackages = PackageMetaGroup(
        packageGroup.meta
            .toMutableSet().apply {
              // Keeps the remembered bundle visible after single bundle mode ends, unless the new
              // group already has a package that isSameAs it.
              previousBundle?.let { previousBundle ->
                if (none { it.isSameAs(previousBundle.bundle) }) {
                  add(previousBundle.bundle)
                }
              }
            }
    )

    // Does the new group have only a single element, and is that element a bundle package
    // price type?
    val firstEmissionIsBundleMode = packageGroup.meta.size == 1 &&
        packageGroup.meta.all { it.packagePriceType == PackagePriceType.BUNDLE }

    // In single bundle mode the bundle is enabled and remembered together with the current
    // access code. Otherwise the enabled state of already known packages is carried over.
    val validatedInitialPackages =
        when {
          // For a group holding only bundle B, B is copied with enabled true, stored with the
          // current access code and replaced in the set by that copy.
          firstEmissionIsBundleMode -> {
            // Read before the bundle is stored, so previousBundle pairs the bundle with the code
            // in force when the group arrived.
            val accessCode = accessCodeProvider.currentAccessCode()
            initialPackages.meta
                .firstOrNull { it.packagePriceType == PackagePriceType.BUNDLE }
                ?.copy(enabled = true)
                ?.let { validatedBundle ->
                  previousBundle = PreviousBundle(
                      bundle = validatedBundle,
                      accessCode = accessCode
                  )
                  PackageMetaGroup(
                      initialPackages.meta.copyWithUpdatedItem(
                          copy = validatedBundle,
                          sameCheck = { it.isSameAs(validatedBundle) }
                      )
                  )
                } ?: initialPackages
          }

          else -> packagesRelay.value?.let {
            // Packages matched by isSameAs take their enabled flag from the previous group; new
            // packages keep their own flag. Each match is removed and then re-added, because the
            // copy is a different element of the set.
            val enabled = initialPackages.meta.toMutableSet()
            it.meta
                .forEach { mapBoxPackage ->
                  enabled.find { pkg -> pkg.isSameAs(mapBoxPackage) }?.let { pkg ->
                    enabled.remove(pkg)
                    enabled.add(pkg.copy(enabled = mapBoxPackage.enabled))
                  }
                }
            PackageMetaGroup(enabled)
          } ?: initialPackages
        }

    // The mode flag is published before the packages, so a packages subscriber calling
    // isSingleBundleMode sees the new mode.
    singleBundleModeRelay.accept(firstEmissionIsBundleMode)
    packagesRelay.accept(validatedInitialPackages)
    _refreshing.accept(false)
  }

  override fun processPackageUpdate(packageMeta: PackageMeta) {
    val packages = this.packagesRelay.value ?: return
    val newPackages = PackageMetaGroup(
        packages.meta.copyWithUpdatedItem(
            copy = packageMeta,
            sameCheck = { it.isSameAs(packageMeta) }
        )
    )
    // The group is published before the bundle checks, so the UI reflects the change even when no
    // refresh follows.
    packagesRelay.accept(newPackages)

    val isBundle = packageMeta.packagePriceType == PackagePriceType.BUNDLE
    when {

      // Disabling the bundle in single bundle mode clears the access code and triggers a refresh.
      isBundle && isSingleBundleMode() && !packageMeta.enabled -> {
        accessCodeProvider.clearAccessCode()
        this._refreshing.accept(true)
      }

      // Enabling a bundle outside single bundle mode validates the remembered access code
      // for the current event.
      isBundle && !isSingleBundleMode() -> previousBundle?.let { previousBundle ->
        when {
          // Validation and refresh happen only when both the remembered access code and the event
          // are set, so the set has two elements.
          packageMeta.enabled -> {
            setOf(
                previousBundle.accessCode,
                event
            ).filterNotNull()
                .takeIf { it.size == 2 }
                ?.apply {
                  accessCodeProvider.validateAccessCode(
                      event!!.id,
                      previousBundle.accessCode!!.code!!
                  )
                  this@ListingsPackagesControllerImpl._refreshing.accept(true)
                }
          }
          else -> Unit
        }
      }
      else -> Unit
    }
  }

  companion object {
    /**
     * The access code may be null, in which case a later bundle enable does not validate anything.
     */
    data class PreviousBundle(
        val bundle: PackageMeta,
        val accessCode: AppliedCode?
    )
  }
}
