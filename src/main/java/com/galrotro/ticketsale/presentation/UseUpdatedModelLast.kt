/*
 * Reducer that ignores its argument and returns the updatedModel captured when it was built.
 */
package com.galrotro.ticketsale.presentation

internal class UseUpdatedModelLast(
    private val updatedModel: TicketSaleModel,
) : (TicketSaleModel) -> TicketSaleModel {
    override fun invoke(model: TicketSaleModel): TicketSaleModel {
        return updatedModel
    }
}
