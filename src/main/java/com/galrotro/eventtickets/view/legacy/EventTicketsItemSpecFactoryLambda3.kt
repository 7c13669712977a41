/*
 * Handles the sell tickets action. With several groups, it opens the group selector for selling
 * over groups. With a single group, it takes the first entry of singleGroups, a list separate from
 * groups, and starts selling only when the factory's event data is loaded content with a non-null
 * response and a listener is present.
 */
package com.galrotro.eventtickets.view.legacy

import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.eventtickets.presentation.TicketActionType
import com.galrotro.eventtickets.view.EventTicketsFragmentListener

class EventTicketsItemSpecFactoryLambda3(
    val isMultiGroup: Boolean,
    val listener: EventTicketsListener?,
    val groups: ArrayList<EventTicketGroup>,
    val isSingleGroup: Boolean,
    val singleGroups: ArrayList<EventTicketGroup>,
    val factory: EventTicketsItemSpecFactory
) : () -> Unit {

    override fun invoke() {
        val listener = this.listener
        if (isMultiGroup) {
            if (listener != null) {
                val type = TicketActionType.SELL
                (listener as EventTicketsFragmentListener).showMultiTicketGroupSelector(type, groups)
            }
        } else if (isSingleGroup) {
            // first() runs before the data and listener checks, so an empty singleGroups throws
            // even when nothing would be sold.
            val first = singleGroups.first()
            val eventData = factory.eventData
            val content = eventData as? DayOfEventData.Content
            // Selling needs loaded ticket data.
            if ((content?.response as EventTicketsResponse?) != null && listener != null) {
                (listener as EventTicketsFragmentListener).onTicketActionsSellTickets(first)
            }
        }
    }
}
