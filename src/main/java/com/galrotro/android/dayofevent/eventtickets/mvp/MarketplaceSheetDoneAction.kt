/*
 * The view action sent after a marketplace update succeeds first moves the edit-marketplace sheet
 * to DONE, then shows the marketplaces-updated success snackbar.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.R
import com.galrotro.android.dayofevent.ticketsale.TicketSaleEditMarketplaceBottomSheetDialog

internal object MarketplaceSheetDoneAction : (EventTicketsView) -> Unit {
  override fun invoke(view: EventTicketsView) {
    view.syncEditMarketplaceBottomSheet(TicketSaleEditMarketplaceBottomSheetDialog.State.DONE)
    view.showSuccessSnackbar(R.string.galrotro_marketplaces_updated)
  }
}
