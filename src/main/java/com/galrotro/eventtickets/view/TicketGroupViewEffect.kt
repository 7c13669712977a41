/*
 * Handles a tap on a ticket group by passing the group to the presenter's onItemTapped, with null
 * as the second argument, on the main dispatcher. The cast throws ClassCastException unless
 * presenter is an EventTicketsPresenterImpl.
 */
package com.galrotro.eventtickets.view

import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenterImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun EventTicketsFragment.ticketGroupViewEffect(coroutineScope: CoroutineScope, messageDispatcher: (EventTicketsPresentation.Message) -> Unit, group: EventTicketGroup): Job {
    return coroutineScope.launch(Dispatchers.Main) {
        (presenter as EventTicketsPresenterImpl).onItemTapped(group, null)
    }
}
