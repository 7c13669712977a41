/*
 * Reducer that replaces the current model wholesale with updatedModel, so no field of the incoming
 * model survives.
 */
package com.galrotro.ticketsale.presentation

internal class UseUpdatedModelAlternate(
    private val updatedModel: TicketSaleModel,
) : (TicketSaleModel) -> TicketSaleModel {
    override fun invoke(model: TicketSaleModel): TicketSaleModel {
        return updatedModel
    }
}
