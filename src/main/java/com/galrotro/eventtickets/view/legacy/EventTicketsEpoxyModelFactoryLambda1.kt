/*
 * Handles the sell tickets action. When there are several sellable groups it opens a group
 * selector; when there is a single group it goes straight to the sell flow for the first group.
 */
package com.galrotro.eventtickets.view.legacy

import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.eventtickets.presentation.TicketActionType
import com.galrotro.eventtickets.view.EventTicketsFragmentListener

internal class EventTicketsEpoxyModelFactoryLambda1(
    private val multiGroup: Boolean,
    private val listener: EventTicketsFragmentListener?,
    private val sellGroups: ArrayList<EventTicketGroup>,
    private val singleGroup: Boolean,
    private val groups: ArrayList<EventTicketGroup>,
    private val factory: EventTicketsEpoxyModelFactory,
) : Function0<Unit> {

    override fun invoke() {
        if (multiGroup) {
            listener?.showMultiTicketGroupSelector(TicketActionType.SELL, sellGroups)
            return
        }
        // The single group path only goes on when the factory's eventData is
        // DayOfEventData.Content with a non-null response. first() needs groups to be non-empty
        // here.
        if (singleGroup) {
            val firstGroup = groups.first()
            val response = (factory.eventData as? DayOfEventData.Content)?.response
            if (response != null) {
                listener?.onTicketActionsSellTickets(firstGroup)
            }
        }
    }
}
