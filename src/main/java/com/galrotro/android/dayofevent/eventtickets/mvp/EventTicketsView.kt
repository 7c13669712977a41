/*
 * Declares what a presenter can do to the event tickets screen: render the model, show progress,
 * open passes and PDFs, prepare map directions, show snackbars, and drive the listing-transfer and
 * marketplace-editing bottom sheets. The action objects in this package are functions that take
 * this view and call one or more of these methods in a fixed order.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import android.net.Uri

import androidx.annotation.StringRes
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellController
import com.galrotro.android.dayofevent.ticketsale.TicketSaleEditMarketplaceBottomSheetDialog
import com.galrotro.android.mvp.view.UIView
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.EventTicketListings
import com.galrotro.domain.common.model.tickets.ListingTransferData

internal interface EventTicketsView : UIView {
  public fun setModel(model: EventTicketsViewModel)
  public fun showProgress()
  public fun hideProgress()
  public fun openGooglePayPasses(passUrl: Uri)
  public fun showGooglePayPassesError()
  public fun openGooglePayPassesGroupBottomSheet(eventTicketGroup: EventTicketGroup)
  public fun openGooglePayPassesBottomSheet(transferCode: String, passes: List<*>)
  public fun prepMapWidgetHoverView(directions: WidgetsResponse.Widget.Directions)
  public fun showPdfLoadingSnackbar()
  public fun hidePdfLoadingSnackbar()
  public fun openPdfBottomSheet(pdfUrls: List<*>)
  public fun openReturnTickets(url: String)
  public fun showSuccessSnackbar(@StringRes messageRes: Int)
  /**
   * Two overloads: this one shows a ready message, and the next resolves a string resource, which
   * is the form the error actions in this package use.
   */
  public fun showErrorSnackbar(message: String)
  public fun showErrorSnackbar(@StringRes messageRes: Int)
  /**
   * The model is nullable, so implementations must handle a call with no transfer model.
   */
  public fun syncListingTransferBottomSheet(model: EventTicketsTransferSellController.Model?)
  public fun closeListingTransferBottomSheet()
  public fun openListingTransferBottomSheet(listing: ListingTransferData)
  public fun openPartnerCodesBottomSheet(listing: EventTicketListings.Listing)
  public fun openEditMarketPlaceBottomSheet(marketplaceData: TicketSaleEditMarketplaceBottomSheetDialog.EditMarketplaceData)
  /**
   * The marketplace actions in this package pass LOADING, DONE or ERROR, and DONE and ERROR are
   * each followed by a snackbar.
   */
  public fun syncEditMarketplaceBottomSheet(state: TicketSaleEditMarketplaceBottomSheetDialog.State)
}
