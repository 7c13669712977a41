/*
 * Holds one reusable no-argument callback for the event fragment, chosen by a byte id given when
 * it is made. Most ids change one of the fragment's bottom-sheet flags or delegates and return
 * Unit. Others return a value: a map gesture tracker, a mapped configuration, an analytics object,
 * or a Boolean about the map. Each invocation reads or writes the fragment's current state, so the
 * result depends on when it is called rather than when it was built.
 */
package com.galrotro.android.event.ui

import androidx.lifecycle.lifecycleScope
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.event.EventIntentToConfigurationMapper
import com.galrotro.android.listings.core.ListingFilters
import com.galrotro.android.listings.core.ListingFiltersControllerImpl
import com.galrotro.android.event.ui.listing.vertical.EventUiPresentation
import com.galrotro.android.maps.view.MapSelection
import com.galrotro.android.maps.view.MapZoomGesture
import com.galrotro.android.maps.view.SelectedMarkerListings
import com.galrotro.domain.common.model.event.Event
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumEventAccessCodeModalUiOrigin
import com.galrotro.java.tracker.TsmEnumEventListingsShowMethod
import com.galrotro.java.tracker.TsmEnumUserPromptPromptType
import com.galrotro.java.tracker.TsmEnumUserPromptUiOrigin
import com.galrotro.java.tracker.TsmUserPromptDismiss
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.coroutines.launch

/**
 * One instance serves one action: classId picks the branch in invoke, and ids outside 0 to 28 fall
 * to the else branch.
 */
class MapboxUiEventFragmentLambda4(
  val fragment: MapboxUiEventFragment,
  val classId: Byte,
) : Function0<Any> {
  /**
   * The return type is Any because branches return Unit, a tracker, a configuration, an analytics
   * object or a Boolean, so callers must know which id they hold.
   */
  override operator fun invoke(): Any {
    when (classId) {
      0.toByte() -> {
        fragment.isShowingQuantitySelectionBottomSheetDelegate.value = true
        return kotlin.Unit
      }
      1.toByte() -> {
        val presentation: EventUiPresentation = fragment.presentation
        // Bound references are taken from the presentation as it is now; if the fragment later
        // replaces presentation, the tracker keeps calling this one.
        val onMapPannedFirst: Function0<Unit> = presentation::onMapPannedFirst

        val onMapZoomedFirst: Function1<MapZoomGesture, Unit> = presentation::onMapZoomedFirst

        val trackListingsShownOnMapInteraction: Function0<Unit> =
            presentation::trackListingsShownOnMapInteraction

        val onTapSelect: Function1<SelectedMarkerListings, Unit> =
            fragment.mapGestureState::onTapSelect
        // The nested id 12 instance lets the tracker ask, at gesture time, whether a marker is
        // selected, because it reads mapState fresh on each call.
        return ParkingMapGestureTracker(
            MapboxUiEventFragmentLambda4(fragment, 12.toByte()),
            onMapPannedFirst,
            onMapZoomedFirst,
            trackListingsShownOnMapInteraction,
            onTapSelect
        )
      }
      2.toByte() -> {
        // The flag check means the hide action is launched only on a real shown-to-hidden change,
        // so repeated dismiss calls start no extra coroutines.
        if ((fragment.isShowingPerksFilterBottomSheetDelegate.value == true)) {
          fragment.isShowingPerksFilterBottomSheetDelegate.value = false
          fragment.lifecycleScope.launch { fragment.hidePerksBottomSheetAction() }
        }

        return kotlin.Unit
      }
      3.toByte() -> {
        if ((fragment.isShowingPerksFilterBottomSheetDelegate.value == true)) {
          fragment.isShowingPerksFilterBottomSheetDelegate.value = false
          fragment.lifecycleScope.launch { fragment.hidePerksBottomSheetAction() }
        }

        return kotlin.Unit
      }
      4.toByte() -> {
        // Both packages hide actions run only when a packages sheet type was set; clearing the
        // type first stops a second call from launching them again.
        if (!(fragment.packagesBottomSheetTypeDelegate.value == null)) {
          fragment.packagesBottomSheetTypeDelegate.value = null
          fragment.lifecycleScope.launch { fragment.hidePackagesBottomSheetAction() }
          fragment.lifecycleScope.launch { fragment.hidePackagesBottomSheetSecondAction() }
        }

        return kotlin.Unit
      }
      5.toByte() -> {
        val presentation: EventUiPresentation = fragment.presentation
        // Nothing is tracked if no listings have been shown yet, because there is no last set of
        // listings to report.
        val lastShownListings: EventUiPresentation.ShownListings? = presentation.lastShownListings
        if (lastShownListings != null) {
          presentation.trackListingsShow(
              lastShownListings,
              TsmEnumEventListingsShowMethod.BOTTOMSHEET_EXPAND,
              presentation.numVisibleListings
          )
        }

        return kotlin.Unit
      }
      6.toByte() -> {
        val configurationMapper = fragment.configurationMapper
        val intent = fragment.requireActivity().intent
        // The cast throws ClassCastException if configurationMapper is another implementation; the
        // mapped result comes from the activity's current intent.
        return (configurationMapper as EventIntentToConfigurationMapper).map(intent)
      }
      7.toByte() -> {
        // A new analytics object is built on each call, wrapping the fragment's current tracker,
        // filters controller and visible counts.
        return EventAnalyticsImpl(
            fragment.analytics,
            fragment.listingFiltersController,
            fragment.visibleListingCounts
        )
      }
      8.toByte() -> {
        fragment.isShowingVerifiedByGalroTroBottomSheetDelegate.value = true
        return kotlin.Unit
      }
      9.toByte() -> {
        fragment.isShowingEventInfoLearnMoreBottomSheetDelegate.value = true
        return kotlin.Unit
      }
      10.toByte() -> {
        fragment.mapState.clearSelectedMarkerListings()
        return kotlin.Unit
      }
      11.toByte() -> {
        fragment.showAccessCodeBottomSheet(TsmEnumEventAccessCodeModalUiOrigin.EVENT_EMPTY_STATE_SCREEN)
        return kotlin.Unit
      }
      12.toByte() -> {
        // True while a map marker is selected
        return !(
            fragment.mapState.selectedMarkerListings.value.selection == MapSelection.None
            )
      }
      13.toByte() -> {
        val actionTracker: ActionTracker = fragment.analytics
        val tsmUserPromptDismiss: TsmUserPromptDismiss =
            TsmUserPromptDismiss(TsmEnumUserPromptPromptType.ADA)
        // ui_origin is set after construction and before track, so the sent event carries the
        // EVENT origin.
        tsmUserPromptDismiss.ui_origin = TsmEnumUserPromptUiOrigin.EVENT
        actionTracker.track(tsmUserPromptDismiss)
        // Clearing the delegate after tracking dismisses the ADA warning for the listing.
        fragment.adaWarningListingDelegate.value = null
        return kotlin.Unit
      }
      14.toByte() -> {
        // The map is shown by default: true unless both the event and its screen props are loaded.
        // For example, with a loaded event but null props, the branch returns true.
        val eventVal: Event? = fragment.eventDelegate.value
        if (!(eventVal == null)) {
          val eventScreenProps: EventUiPresentation.EventScreenProps? = fragment.eventScreenPropsDelegate.value
          if (eventScreenProps != null) {
            return EventUiManager.shouldShowMap(
                eventVal,
                eventScreenProps
            )
          }

          return true
        }

        return true
      }
      15.toByte() -> {
        // The listing filters relay is reached through the concrete controller type, and the cast
        // throws if the controller is another type.
        val impl: ListingFiltersControllerImpl = fragment.listingFiltersController as ListingFiltersControllerImpl
        val output: BehaviorRelay<ListingFilters> = impl.listingFilters
        val current: ListingFilters? = output.value
        // If the relay holds no value yet, nothing is emitted, so subscribers see no change.
        if (!(current == null)) {
          // Only addressInformation is replaced with an empty set; every other filter in the
          // current value is kept and emitted as a new value.
          output.accept(
              current.copy(
                  addressInformation = persistentSetOf()
              )
          )
        }

        return kotlin.Unit
      }
      16.toByte() -> {
        fragment.isShowingPerksFilterBottomSheetDelegate.value = true
        return kotlin.Unit
      }
      17.toByte() -> {
        fragment.isShowingQuantitySelectionBottomSheetDelegate.value = false
        return kotlin.Unit
      }
      18.toByte() -> {
        fragment.isShowingQuantitySelectionBottomSheetDelegate.value = true
        return kotlin.Unit
      }
      19.toByte() -> {
        fragment.hideQuantityBottomSheet()
        return kotlin.Unit
      }
      20.toByte() -> {
        fragment.isShowingSortMethodBottomSheetDelegate.value = false
        return kotlin.Unit
      }
      21.toByte() -> {
        fragment.isShowingSortMethodBottomSheetDelegate.value = false
        return kotlin.Unit
      }
      22.toByte() -> {
        fragment.packagesBottomSheetTypeDelegate.value = null
        return kotlin.Unit
      }
      23.toByte() -> {
        // Same clearing of the pending venue-map click as the filter collector does, without
        // opening any sheet.
        fragment.fragmentState = fragment.fragmentState.copy(onShowVenueMapClicked = null)
        return kotlin.Unit
      }
      24.toByte() -> {
        fragment.packagesBottomSheetTypeDelegate.value = null
        return kotlin.Unit
      }
      25.toByte() -> {
        fragment.isShowingPriceFilterBottomSheetDelegate.value = true
        return kotlin.Unit
      }
      26.toByte() -> {
        fragment.setShowingSectionsFilterBottomSheet(false)
        return kotlin.Unit
      }
      27.toByte() -> {
        (fragment.listingFiltersController as ListingFiltersControllerImpl).resetSelectedSections()
        return kotlin.Unit
      }
      28.toByte() -> {
        fragment.setShowingSectionsFilterBottomSheet(true)
        return kotlin.Unit
      }
      else -> {
      // Any id without its own branch closes the sections filter sheet, like id 26.
      fragment.setShowingSectionsFilterBottomSheet(false)
      return kotlin.Unit
      }
    }
  }
}
