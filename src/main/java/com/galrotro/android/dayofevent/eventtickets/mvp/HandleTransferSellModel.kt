package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellController
import com.galrotro.android.rx.util.update

/**
 * Transfer sell bottom sheet controller updates the [EventTicketsPresenterImpl]'s model. In
 * [EventTicketsPresenterImpl.TransferListingActionMode.STANDARD] the view model is updated.
 *
 * In any other mode the model is forwarded directly to the view to sync the listing transfer
 * bottom sheet.
 */
private class HandleTransferSellModel(
    private val presenter: EventTicketsPresenterImpl
) : Function1<EventTicketsTransferSellController.Model, Unit> {
    override fun invoke(model: EventTicketsTransferSellController.Model) {
        presenter.apply {
            // Only STANDARD mode stores the model in the relay. Any other mode skips the relay, so
            // the stored transferSellModel keeps its previous value.
            if (actionMode == EventTicketsPresenterImpl.TransferListingActionMode.STANDARD) {
                viewModelRelay.update(BuildTransferSellModelUpdate(model))
            } else {
                // Direct view sync; nothing is written to the relay in this branch.
                sendToView(SyncTransferSellModelView(model))
            }
        }
    }
}
