/*
 * Holds a second set of no-argument fragment callbacks, chosen by a byte id, that mostly open or
 * close bottom sheets by writing the fragment's delegates. Ids 0 to 15 each do one action and
 * return Unit. Any other id returns whether a map marker is currently selected, read at call time
 * from the fragment's map state.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.maps.view.MapSelection
import com.galrotro.java.tracker.TsmEnumEventAccessCodeModalUiOrigin

/**
 * classId is fixed at construction, so each instance always runs the same branch.
 */
class MapboxUiEventFragmentLambda6(
  val fragment: MapboxUiEventFragment,
  val classId: Byte,
) : Function0<Any> {
  override operator fun invoke(): Any {
    // Ids 16 and above, and negative ids, reach the else branch, which returns a Boolean instead
    // of Unit.
    when (classId) {
      0.toByte() -> {
        fragment.isShowingPerksFilterBottomSheetDelegate.value = true
        return kotlin.Unit
      }
      1.toByte() -> {
        fragment.setShowingSectionsFilterBottomSheet(false)
        return kotlin.Unit
      }
      2.toByte() -> {
        // Setting the flag false closes the presale list or access code modal; it does not open
        // another one.
        fragment.shouldShowPresaleListOrAccessCodeModalDelegate.value = false
        return kotlin.Unit
      }
      3.toByte() -> {
        fragment.listingPriceBreakdownPropsDelegate.value = null
        return kotlin.Unit
      }
      4.toByte() -> {
        fragment.listingPriceBreakdownPropsDelegate.value = null
        return kotlin.Unit
      }
      5.toByte() -> {
        fragment.isShowingEventInfoLearnMoreBottomSheetDelegate.value = true
        return kotlin.Unit
      }
      6.toByte() -> {
        fragment.isShowingVerifiedByGalroTroBottomSheetDelegate.value = false
        return kotlin.Unit
      }
      7.toByte() -> {
        fragment.isShowingVerifiedByGalroTroBottomSheetDelegate.value = false
        return kotlin.Unit
      }
      8.toByte() -> {
        fragment.isShowingEventInfoLearnMoreBottomSheetDelegate.value = false
        return kotlin.Unit
      }
      9.toByte() -> {
        fragment.isShowingPriceFilterBottomSheetDelegate.value = false
        return kotlin.Unit
      }
      10.toByte() -> {
        fragment.isShowingPriceFilterBottomSheetDelegate.value = true
        return kotlin.Unit
      }
      11.toByte() -> {
        fragment.setShowingSectionsFilterBottomSheet(true)
        return kotlin.Unit
      }
      12.toByte() -> {
        // Closes the price sheet through the fragment's own method rather than writing the flag
        // directly, unlike id 9.
        fragment.hidePriceBottomSheet()
        return kotlin.Unit
      }
      13.toByte() -> {
        fragment.isShowingPerksFilterBottomSheetDelegate.value = false
        return kotlin.Unit
      }
      14.toByte() -> {
        // The origin passed here marks the access code sheet as opened from the collections bar.
        fragment.showAccessCodeBottomSheet(TsmEnumEventAccessCodeModalUiOrigin.EVENT_COLLECTIONS_BAR)
        return kotlin.Unit
      }
      15.toByte() -> {
        // Asks the fragment's extra handler to request the event again; the result arrives through
        // that handler, not through this return value.
        fragment.eventExtraHandler.requestEvent()
        return kotlin.Unit
      }
      else -> {
      // True while a map marker is selected
      return !(
          fragment.mapState.selectedMarkerListings.value.selection == MapSelection.None
          )
      }
    }
  }
}
