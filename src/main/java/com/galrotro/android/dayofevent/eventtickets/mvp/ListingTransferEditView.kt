/*
 * A view command that keeps a listing's EditMarketplaceData and, when run against an
 * EventTicketsView, opens the edit-marketplace bottom sheet with that data.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.ticketsale.TicketSaleEditMarketplaceBottomSheetDialog

internal class ListingTransferEditView constructor(
  private val listingData: TicketSaleEditMarketplaceBottomSheetDialog.EditMarketplaceData
) : (EventTicketsView) -> Unit {
  override fun invoke(view: EventTicketsView) {
    view.openEditMarketPlaceBottomSheet(listingData)
  }
}
