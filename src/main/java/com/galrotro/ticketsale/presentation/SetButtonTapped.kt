/*
 * Stateless reducer that sets shouldShowBackConfirmation; ResetFlags and SetLoadingAfterButtonTap
 * clear it again.
 */
package com.galrotro.ticketsale.presentation

internal object SetButtonTapped : (TicketSaleModel) -> TicketSaleModel {
    override fun invoke(model: TicketSaleModel): TicketSaleModel {
        return model.copy(
            shouldShowBackConfirmation = true,
        )
    }
}
