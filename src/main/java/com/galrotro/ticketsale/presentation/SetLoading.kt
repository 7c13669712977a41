/*
 * Stateless reducer that puts the prelist info request into Loading and leaves the listing request
 * and selections untouched.
 */
package com.galrotro.ticketsale.presentation

import com.galrotro.presentation.Async

internal object SetLoading : (TicketSaleModel) -> TicketSaleModel {
    override fun invoke(model: TicketSaleModel): TicketSaleModel {
        return model.copy(
            prelistInfoAsync = Async.Loading,
        )
    }
}
