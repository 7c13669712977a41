/*
 * Constant reducer: every call returns the constructor's updatedModel, whatever model is passed
 * in.
 */
package com.galrotro.ticketsale.presentation

internal class UseUpdatedModel(
    private val updatedModel: TicketSaleModel,
) : (TicketSaleModel) -> TicketSaleModel {
    override fun invoke(model: TicketSaleModel): TicketSaleModel {
        return updatedModel
    }
}
