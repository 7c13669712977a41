/*
 * Reducer that discards the model it receives and returns the one supplied at construction.
 */
package com.galrotro.ticketsale.presentation

internal class UseNewModelCopy(
    private val newModel: TicketSaleModel,
) : (TicketSaleModel) -> TicketSaleModel {
    override fun invoke(model: TicketSaleModel): TicketSaleModel {
        return newModel
    }
}
