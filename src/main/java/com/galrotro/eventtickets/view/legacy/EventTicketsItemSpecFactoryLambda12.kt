/*
 * Handles the view tickets action. With several groups, it opens the group selector for viewing.
 * With a single group, it tracks the click for the first group and then opens the ticket stack; if
 * that is not possible, it passes the group to the presenter as a tapped item. The multi-group
 * flag wins when both flags are set, and a null listener makes either path do nothing.
 */
package com.galrotro.eventtickets.view.legacy

import com.galrotro.android.R
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.eventtickets.presentation.TicketActionType
import com.galrotro.eventtickets.view.EventTicketsFragmentListener
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenterImpl
import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType

class EventTicketsItemSpecFactoryLambda12(
    val isMultiGroup: Boolean,
    val listener: EventTicketsListener?,
    val groups: ArrayList<EventTicketGroup>,
    val isSingleGroup: Boolean
) : () -> Unit {

    override fun invoke() {
        val listener = this.listener
        if (isMultiGroup) {
            if (listener != null) {
                val type = TicketActionType.VIEW
                (listener as EventTicketsFragmentListener).showMultiTicketGroupSelector(type, groups)
            }
        } else if (isSingleGroup && listener != null) {
            // first() throws on an empty list, so the single-group flag must come with at least
            // one group.
            val first = groups.first()
            val fragment = (listener as EventTicketsFragmentListener).fragment
            fragment.trackTicketActionsButtonClick(
                R.string.sg_tickets,
                TsmEnumUserTicketsActionActivityType.VIEW_TICKETS,
                listOf(first)
            )
            if (!fragment.openTicketStackIfEligible()) {
                (fragment.presenter as EventTicketsPresenterImpl).onItemTapped(first, null)
            }
        }
    }
}
