/*
 * Creates the collapsed list item for a group of additional passes, giving it the group and the
 * factory listener.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsCollapsedPassesViewModel_
import com.galrotro.domain.common.model.tickets.EventTicketGroup

/**
 * Create the [EventTicketsCollapsedPassesViewModel_] (collapsed item) for additional passes.
 */
internal class BuildAdditionalPassesGroupMapper(
    private val factory: EventTicketsEpoxyModelFactory
) : (EventTicketGroup) -> EpoxyModel<*> {
    override fun invoke(eventTicketGroup: EventTicketGroup): EpoxyModel<*> {
        return EventTicketsCollapsedPassesViewModel_()
            .ticketGroup(eventTicketGroup)
            .listener(factory.listener)
            .id("pass_" + eventTicketGroup.id)
    }
}
