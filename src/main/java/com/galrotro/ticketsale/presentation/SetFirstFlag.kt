/*
 * Stateless reducer that sets isFirstPrelistInfoAsyncLoaded to true; ApplyPrelistInfo clears it
 * whenever new prelist info arrives.
 */
package com.galrotro.ticketsale.presentation

internal object SetFirstFlag : (TicketSaleModel) -> TicketSaleModel {
    override fun invoke(model: TicketSaleModel): TicketSaleModel {
        return model.copy(
            isFirstPrelistInfoAsyncLoaded = true,
        )
    }
}
