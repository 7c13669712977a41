/*
 * Reducer that ignores its input and always returns the captured model.
 */
package com.galrotro.ticketsale.presentation

internal class UseNewModel(
    private val newModel: TicketSaleModel,
) : (TicketSaleModel) -> TicketSaleModel {
    override fun invoke(model: TicketSaleModel) = newModel
}
