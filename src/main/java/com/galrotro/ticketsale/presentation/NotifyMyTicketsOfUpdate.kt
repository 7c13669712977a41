package com.galrotro.ticketsale.presentation

import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier.Companion.automaticRefresh
import kotlinx.coroutines.CoroutineScope

/**
 * Notify MyTickets Repository to refresh.
 */
internal fun TicketSaleEffects.notifyMyTicketsOfUpdate(): suspend CoroutineScope.((TicketSaleMessage) -> Unit) -> Unit = {
    updateNotifier.automaticRefresh()
}
