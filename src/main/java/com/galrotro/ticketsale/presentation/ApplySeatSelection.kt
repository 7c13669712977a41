/*
 * Reducer that stores the seat selection from a UserChangedSeatSelection message. It copies from
 * the constructor's baseModel and never reads the invoked model.
 */
package com.galrotro.ticketsale.presentation

internal class ApplySeatSelection(
    private val baseModel: TicketSaleModel,
    private val message: TicketSaleMessage,
) : (TicketSaleModel) -> TicketSaleModel {
    override fun invoke(model: TicketSaleModel): TicketSaleModel {
        return baseModel.copy(
            selectedSeatSelection = (message as TicketSaleMessage.UserChangedSeatSelection).seatSelection,
        )
    }
}
