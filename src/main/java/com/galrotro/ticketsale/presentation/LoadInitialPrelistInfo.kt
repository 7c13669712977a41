/*
 * Fetches prelist info for the current quantity, price and payout, then dispatches
 * PrelistInfoLoaded or PrelistInfoFailedToLoad.
 */
package com.galrotro.ticketsale.presentation

import kotlinx.coroutines.CoroutineScope

/**
 * Runs in the caller's coroutine without cancelling earlier calls; a null prelistInfo in a success
 * throws rather than dispatching.
 */
internal fun TicketSaleEffects.loadInitialPrelistInfo(model: TicketSaleModel): suspend CoroutineScope.((TicketSaleMessage) -> Unit) -> Unit = { dispatch ->
    val result = repository.getPrelistInfo(
        model.args.ticketGroupId,
        model.selectedQuantity,
        model.priceModel.selectedPrice,
        model.selectedPayout?.id
    )

    val message = result.fold(
        { failure ->
            TicketSaleMessage.PrelistInfoFailedToLoad(failure)
        },
        { data ->
            TicketSaleMessage.PrelistInfoLoaded(data.prelistInfo!!)
        },
    )

    dispatch(message)
}
