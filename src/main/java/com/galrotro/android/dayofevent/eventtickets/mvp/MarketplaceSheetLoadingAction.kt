/*
 * A single-step view action that moves the edit-marketplace sheet to LOADING and shows no
 * snackbar; MarketplaceLoadingRequest sends it through the presenter.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.ticketsale.TicketSaleEditMarketplaceBottomSheetDialog

internal object MarketplaceSheetLoadingAction : (EventTicketsView) -> Unit {
  override fun invoke(view: EventTicketsView) {
    view.syncEditMarketplaceBottomSheet(TicketSaleEditMarketplaceBottomSheetDialog.State.LOADING)
  }
}
