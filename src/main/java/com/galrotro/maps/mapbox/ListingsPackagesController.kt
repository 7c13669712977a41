package com.galrotro.maps.mapbox

import androidx.lifecycle.LifecycleOwner
import com.galrotro.domain.common.model.event.Event
import com.galrotro.maps.model.listing.PackageMeta
import com.galrotro.maps.model.listing.PackageMetaGroup
import io.reactivex.Observable

/**
 * The getters on this interface read the last emitted package group; the streams deliver later
 * changes.
 */
interface ListingsPackagesController {

  /**
   * Returns true if there are any packages returned to the app.
   */
  val hasPackages: Boolean

  /**
   * Receive updates when new packages are returned to the app.
   */
  val packages: Observable<PackageMetaGroup>

  /**
   * Returns the last set of packages that were received, but with their enabled property = false,
   * unless single bundle mode is on, in which case they are returned unchanged.
   * In other words, it resets the packages to a "Reset" state in the UI.
   */
  val packagesInResetState: PackageMetaGroup

  /**
   * Emit true or false to indicate whether a refresh is in-progress or not. Emits false when the
   * network is not connected.
   */
  val refreshing: Observable<Boolean>

  /**
   * Indicates whether the currently enabled package is considered a single bundle mode or not.
   */
  val singleBundleMode: Observable<Boolean>

  /**
   * Returns true if the currently enabled package is considered a single bundle mode. False otherwise.
   */
  fun isSingleBundleMode(): Boolean

  /**
   * The variant is picked from the size and enabled state of each new package group.
   */
  companion object {
    /**
     * Notification about a newly received set of packages.
     */
    sealed class NewPackageNotification {
      /**
       * Emitted only for a group of exactly one package that is enabled; text is that package's
       * price type label.
       */
      data class Single(val text: String) : NewPackageNotification()
      /**
       * Emitted for an empty group.
       */
      object None : NewPackageNotification()
      /**
       * Emitted for a group of more than one package, or a single package that is disabled.
       */
      object Default : NewPackageNotification()
    }
  }

  /**
   * Receive updates when new packages are returned to the app.
   */
  val newPackageNotifications: Observable<NewPackageNotification>

  /**
   * Sets the current event.
   */
  fun setEvent(event: Event)

  /**
   * Processes a new set of packages. If the set holds a single bundle, that bundle is enabled
   * and single bundle mode is turned on.
   */
  fun processNewPackages(packageGroup: PackageMetaGroup)

  /**
   * Processes an individual package update. Depending if the package update is a single
   * bundle update or not, this will trigger a refresh.
   */
  fun processPackageUpdate(packageMeta: PackageMeta)

  /**
   * Bind the lifecycle owner. Until it is destroyed, losing the network connection ends any
   * refresh in progress.
   */
  fun bindOwner(lifecycleOwner: LifecycleOwner)
}
