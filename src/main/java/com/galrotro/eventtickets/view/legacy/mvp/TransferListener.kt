package com.galrotro.eventtickets.view.legacy.mvp

import androidx.core.content.ContextCompat
import com.galrotro.android.R
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.domain.common.model.tickets.ListingTransferData
import com.galrotro.eventtickets.view.EventTicketsFragment
import com.galrotro.eventtickets.view.legacy.transfersell.EventTicketsTransferSellController

/**
 * Listener for transfer/sell controller events, bound to a single presenter.
 */
class TransferListener(
  val presenter: EventTicketsPresenterImpl
) : EventTicketsTransferSellController.Listener {

  /**
   * A finished cancel or delist closes the transfer/sell sheet it was started from, once, and
   * shows a success snackbar for delist and cancel only.
   */
  fun onActionSuccess(data: ListingTransferData, type: ListingTransferData.Action.Type) {
    if (presenter.actionMode == EventTicketsPresenterImpl.TransferListingActionMode.BOTTOM_SHEET) {
      presenter.sendToView { view ->
        val fragment = view as EventTicketsFragment
        fragment.transferSellBottomSheet?.dismiss()
        fragment.transferSellBottomSheet = null
      }
      presenter.actionMode = EventTicketsPresenterImpl.TransferListingActionMode.STANDARD
    }
    val messageRes = when (type) {
      ListingTransferData.Action.Type.DELIST -> R.string.sg_delist_success
      ListingTransferData.Action.Type.CANCEL -> R.string.sg_transfer_canceled_success
      else -> null
    }
    if (messageRes != null) {
      presenter.sendToView { view ->
        // Skipped once the fragment's view is gone.
        val rootView = (view as EventTicketsFragment).view ?: return@sendToView
        ViewUtils.makeSnackbar(
          rootView,
          rootView.context.getString(messageRes),
          0,
          ContextCompat.getColor(rootView.context, R.color.sg_palette_white),
          getThemeColorCompat(R.attr.sgColorIconSuccess, rootView)
        ).show()
      }
    }
  }

  /**
   * A failed cancel or delist closes the sheet like a success does, then shows the network error
   * snackbar.
   */
  override fun onCancelError(data: ListingTransferData, type: ListingTransferData.Action.Type) {
    if (presenter.actionMode == EventTicketsPresenterImpl.TransferListingActionMode.BOTTOM_SHEET) {
      presenter.sendToView { view ->
        val fragment = view as EventTicketsFragment
        fragment.transferSellBottomSheet?.dismiss()
        fragment.transferSellBottomSheet = null
      }
      presenter.actionMode = EventTicketsPresenterImpl.TransferListingActionMode.STANDARD
    }
    presenter.sendToView { view -> (view as EventTicketsFragment).showErrorSnackbar(R.string.sg_error_network_issue) }
  }
}
