/*
 * Reducer that always returns updatedModel; the argument it receives plays no part in the result.
 */
package com.galrotro.ticketsale.presentation

internal class UseUpdatedModelFallback(
    private val updatedModel: TicketSaleModel,
) : (TicketSaleModel) -> TicketSaleModel {
    override fun invoke(model: TicketSaleModel): TicketSaleModel {
        return updatedModel
    }
}
