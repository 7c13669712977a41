/*
 * Stateless reducer that turns the flag off; SetButtonTapped is the counterpart that turns it on.
 */
package com.galrotro.ticketsale.presentation

/**
 * Resets [TicketSaleModel.shouldShowBackConfirmation].
 */
internal object ResetFlags : (TicketSaleModel) -> TicketSaleModel {
    override fun invoke(model: TicketSaleModel) =
        model.copy(
            shouldShowBackConfirmation = false,
        )
}
