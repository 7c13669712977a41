/*
 * Makes an update step that copies any incoming view model, replacing only its transfer-sell model
 * with the one captured here.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellController

internal class BuildTransferSellModelUpdate(
    private val model: EventTicketsTransferSellController.Model
) : Function1<EventTicketsViewModel, EventTicketsViewModel> {
    override fun invoke(viewModel: EventTicketsViewModel) = viewModel.copy(transferSellModel = model)
}
