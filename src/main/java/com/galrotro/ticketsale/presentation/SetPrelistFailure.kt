/*
 * Reducer for a failed prelist load. The held message must be PrelistInfoFailedToLoad, or the cast
 * throws, and its failure is wrapped in Async.Failure.
 */
package com.galrotro.ticketsale.presentation

import com.galrotro.presentation.Async

internal class SetPrelistFailure(
    private val message: TicketSaleMessage,
) : (TicketSaleModel) -> TicketSaleModel {
    override fun invoke(model: TicketSaleModel): TicketSaleModel {
        return model.copy(
            prelistInfoAsync = Async.Failure(
                (message as TicketSaleMessage.PrelistInfoFailedToLoad).failure,
            ),
        )
    }
}
