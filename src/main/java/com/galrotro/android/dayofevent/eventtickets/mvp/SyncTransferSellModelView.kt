/*
 * View action that pushes a transfer-sell controller model straight to the view to sync the
 * listing transfer bottom sheet, without touching the view model.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellController

internal class SyncTransferSellModelView(
    private val model: EventTicketsTransferSellController.Model
) : Function1<EventTicketsView, Unit> {
    override fun invoke(view: EventTicketsView) {
        view.syncListingTransferBottomSheet(model)
    }
}
