/*
 * Handles the view tickets action. Several groups open the group selector in view mode, while a
 * single group is tracked as a view tickets click and then opened through the presenter.
 */
package com.galrotro.eventtickets.view.legacy

import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.eventtickets.R
import com.galrotro.eventtickets.presentation.TicketActionType
import com.galrotro.eventtickets.view.EventTicketsFragmentListener
import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType

public class EventTicketsEpoxyModelFactoryLambda15(
    private val multiGroup: Boolean,
    private val listener: EventTicketsFragmentListener?,
    private val groups: ArrayList<EventTicketGroup>,
    private val singleGroup: Boolean,
) : Function0<Unit> {

    override fun invoke() {
        if (multiGroup) {
            listener?.showMultiTicketGroupSelector(TicketActionType.VIEW, groups)
            return
        }
        // This needs both the single group flag and a non-null listener. Tracking passes only the
        // first group, which must exist.
        if (singleGroup && listener != null) {
            val firstGroup = groups.first()
            listener.fragment.trackTicketActionsButtonClick(
                R.string.event_tickets_ticket_actions_view_tickets_button,
                TsmEnumUserTicketsActionActivityType.VIEW_TICKETS,
                listOf(firstGroup),
            )
            listener.fragment.presenter.onItemTapped(firstGroup)
        }
    }
}
