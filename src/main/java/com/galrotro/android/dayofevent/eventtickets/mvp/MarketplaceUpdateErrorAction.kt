/*
 * MarketplaceUpdateFailure sends this view action, which marks the edit-marketplace sheet as
 * ERROR, logs through the presenter's logger, then shows an error snackbar from a string resource.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenterImpl
import com.galrotro.android.dayofevent.R
import com.galrotro.android.dayofevent.ticketsale.TicketSaleEditMarketplaceBottomSheetDialog

internal class MarketplaceUpdateErrorAction(private val presenter: EventTicketsPresenterImpl) :
  (EventTicketsView) -> Unit {
  override fun invoke(view: EventTicketsView) {
    // with(presenter) only supplies logger here, while view is the invoke argument.
    with(presenter) {
      view.syncEditMarketplaceBottomSheet(TicketSaleEditMarketplaceBottomSheetDialog.State.ERROR)
      logger.e(
        "EventTicketsPresenterImpl",
        "Update listing error",
        Exception(),
      )
      view.showErrorSnackbar(R.string.tickets__transfer_remove_error)
    }
  }
}
