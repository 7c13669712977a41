package com.galrotro.ticketsale.presentation

import kotlinx.coroutines.CoroutineScope

/**
 * Notify MyTickets Repository to refresh.
 */
internal fun TicketSaleEffects.notifyMyTicketsOfUpdate(): suspend CoroutineScope.((TicketSaleMessage) -> Unit) -> Unit = {
    updateNotifier.automaticRefresh(loadFromRemote = false)
}
