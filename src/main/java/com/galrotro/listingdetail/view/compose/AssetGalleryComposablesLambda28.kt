/*
 * Acts as a no-argument event handler that sends one fixed value, picked by classId, to a captured
 * callback. Most values are ListingDetailMessage entries, but some branches send tracker enums or
 * a scroll destination, so the receiving callback has to accept all of these types. Several ids
 * map to the same value, so classId picks a branch rather than a distinct message.
 */
package com.galrotro.listingdetail.view.compose

import com.galrotro.java.tracker.TsmEnumEventItemItemType
import com.galrotro.java.tracker.TsmEnumEventListingUiOrigin
import com.galrotro.listingdetail.presentation.AssetGalleryScrollDestination
import com.galrotro.listingdetail.presentation.ListingDetailMessage

class AssetGalleryComposablesLambda28(
  private val function: (Any?) -> Unit,
  private val classId: Byte,
) : () -> Unit {

  override fun invoke() {
    // classId keeps its sign when widened to Int, so 0 through 28 select the listed values and
    // every other value, negative ones included, sends AssetGalleryScrollDestination.None.
    when (classId.toInt()) {
      0 -> {
        function(TsmEnumEventItemItemType.VIDEO_PLAY)
      }
      1 -> {
        function(ListingDetailMessage.AssetGallery.ScrolledFirst)
      }
      2 -> {
        function(ListingDetailMessage.AssetGallery.Collapsed)
      }
      3 -> {
        function(ListingDetailMessage.Checkout.Failure)
      }
      4 -> {
        function(ListingDetailMessage.Checkout.ExitDialogShown)
      }
      5 -> {
        function(ListingDetailMessage.Checkout.ExitDialogDismissed)
      }
      6 -> {
        function(ListingDetailMessage.Checkout.ExitDialogConfirmed)
      }
      7 -> {
        function(ListingDetailMessage.Checkout.Exited)
      }
      8 -> {
        // Sends a token refresh with a null argument, built as a new instance on each invoke.
        function(ListingDetailMessage.RefreshSingleUseToken(null))
      }
      9 -> {
        function(ListingDetailMessage.Navigation.Request.Help)
      }
      10 -> {
        function(ListingDetailMessage.Navigation.Request.Back)
      }
      11 -> {
        function(ListingDetailMessage.CloseBottomSheet)
      }
      12 -> {
        function(ListingDetailMessage.CloseBottomSheet)
      }
      13 -> {
        function(ListingDetailMessage.Navigation.Request.RedirectToBuyerGuaranteeLearnMoreCustomTab)
      }
      14 -> {
        function(ListingDetailMessage.Navigation.Request.RedirectToSellerNotesLearnMoreCustomTab)
      }
      15 -> {
        function(ListingDetailMessage.CloseBottomSheet)
      }
      16 -> {
        function(ListingDetailMessage.CloseBottomSheet)
      }
      17 -> {
        function(ListingDetailMessage.CloseBottomSheet)
      }
      18 -> {
        function(ListingDetailMessage.CloseBottomSheet)
      }
      19 -> {
        function(ListingDetailMessage.UserTappedBuyerGuaranteeCallout)
      }
      20 -> {
        function(ListingDetailMessage.UserTappedSeatsButton)
      }
      21 -> {
        function(ListingDetailMessage.UserTappedQuantityButton)
      }
      22 -> {
        function(ListingDetailMessage.UserTappedEditListingButton)
      }
      23 -> {
        function(ListingDetailMessage.UserTappedCostItemization)
      }
      24 -> {
        function(ListingDetailMessage.ScrolledFirst)
      }
      25 -> {
        // A new message instance is created on every invoke, unlike the branches that pass an
        // existing value.
        function(
          ListingDetailMessage.AdditionalInfoRowMoreInfoClicked()
        )
      }
      26 -> {
        // Ids 26 and 27 both send the asset gallery origin, while 28 sends the listing detail
        // origin; these three hand the callback a tracker enum rather than a message.
        function(TsmEnumEventListingUiOrigin.LISTING_ASSET_GALLERY)
      }
      27 -> {
        function(TsmEnumEventListingUiOrigin.LISTING_ASSET_GALLERY)
      }
      28 -> {
        function(TsmEnumEventListingUiOrigin.LISTING_DETAIL)
      }
      else -> {
        function(AssetGalleryScrollDestination.None)
      }
    }
  }
}
