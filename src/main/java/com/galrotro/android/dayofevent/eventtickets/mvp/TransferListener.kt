/*
 * Handles cancel results from the transfer/sell controller for the presenter. Both outcomes first
 * close the listing-transfer sheet when the presenter is in BOTTOM_SHEET mode and reset the mode
 * to STANDARD. On success it reloads and picks a snackbar by action type; on error it sends
 * TransferCancelErrorAction.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.R
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellController
import com.galrotro.domain.common.model.tickets.ListingTransferData

internal class TransferListener(private val presenter: EventTicketsPresenterImpl) :
  EventTicketsTransferSellController.Listener {
  override fun onCancelSuccess(data: ListingTransferData, type: ListingTransferData.Action.Type) {
    with(presenter) {
      // Because the mode is reset to STANDARD, a later callback from this listener will not send
      // CloseListingTransferSheet again.
      if (actionMode == EventTicketsPresenterImpl.TransferListingActionMode.BOTTOM_SHEET) {
        sendToView(CloseListingTransferSheet)
        actionMode = EventTicketsPresenterImpl.TransferListingActionMode.STANDARD
      }

      reload()
      // Only DELIST and CANCEL show a message; any other type still reloads but shows nothing.
      when (type) {
        ListingTransferData.Action.Type.DELIST -> {
          sendToView(SuccessSnackbarAction(R.string.event_ticket__delist_success))
        }

        ListingTransferData.Action.Type.CANCEL -> {
          sendToView(SuccessSnackbarAction(R.string.tickets__transfer_remove_success))
        }

        else -> {}
      }
    }
  }

  override fun onCancelError(data: ListingTransferData, type: ListingTransferData.Action.Type) {
    with(presenter) {
      if (actionMode == EventTicketsPresenterImpl.TransferListingActionMode.BOTTOM_SHEET) {
        sendToView(CloseListingTransferSheet)
        actionMode = EventTicketsPresenterImpl.TransferListingActionMode.STANDARD
      }

      sendToView(TransferCancelErrorAction(presenter))
    }
  }
}
