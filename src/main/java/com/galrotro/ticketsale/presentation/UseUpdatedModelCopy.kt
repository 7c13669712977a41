/*
 * Reducer that returns the stored updatedModel as is; the model argument is never read.
 */
package com.galrotro.ticketsale.presentation

internal class UseUpdatedModelCopy(
    private val updatedModel: TicketSaleModel,
) : (TicketSaleModel) -> TicketSaleModel {
    override fun invoke(model: TicketSaleModel): TicketSaleModel {
        return updatedModel
    }
}
