/*
 * Starts the sell flow for one ticket group, on the main dispatcher. It reads the event tickets
 * data from the legacy view model in the fragment's props, records a sell click and a ticket-group
 * action click, then launches the sell flow. If there is no legacy view model, or its data is not
 * an EventTicketsResponse, it returns early: nothing is tracked and no flow starts.
 */
package com.galrotro.eventtickets.view

import androidx.lifecycle.lifecycleScope
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import com.galrotro.eventtickets.view.compose.EventTicketsScreenComposables
import com.galrotro.java.tracker.TsmEnumSellUiOrigin
import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionItemType
import com.galrotro.java.tracker.TsmSellClick
import com.galrotro.java.tracker.TsmUserTicketsActionClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun EventTicketsFragment.ticketGroupSellEffect(coroutineScope: CoroutineScope, messageDispatcher: (EventTicketsPresentation.Message) -> Unit, group: EventTicketGroup): Job {
    return coroutineScope.launch(Dispatchers.Main) {
        // The cast throws ClassCastException when the current props value is not CombinedProps.
        val legacyViewModel = (mutablePropsState.value as EventTicketsScreenComposables.CombinedProps).legacyViewModel
        val response = legacyViewModel?.eventTicketsData?.invoke() as? EventTicketsResponse ?: return@launch
        analytics.track(
            TsmSellClick().apply {
                // A missing or non-numeric id is tracked as null here, unlike the -1 fallback used
                // below.
                event_id = group.eventId?.toLongOrNull()
                ui_origin = TsmEnumSellUiOrigin.MY_TICKETS_TICKET
            }
        )
        analytics.track(
            TsmUserTicketsActionClick(
                TsmEnumUserTicketsActionActivityType.SELL,
                TsmEnumUserTicketsActionItemType.TICKET_GROUP,
            ).apply {
                ticket_group_id = group.id
                // Unknown or non-numeric event ids are tracked as -1
                event_id = group.eventId?.toLongOrNull() ?: -1L
            }
        )
        // This runs in lifecycleScope rather than the passed scope, so cancelling the returned Job
        // does not stop a sell flow that has already started.
        lifecycleScope.launch {
            SellTicketsForEvent(this@ticketGroupSellEffect, group, response)()
        }
    }
}
