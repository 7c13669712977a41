/*
 * Gives each acknowledgement row a sort key, 0 for Explicit and 1 for Implicit, and compares only
 * those keys, so the two kinds form two blocks. Rows of the same kind compare equal, so a stable
 * sort such as Kotlin's sortedWith keeps them in their incoming order.
 */
package com.galrotro.eventtickets.presentation.reducers.view

import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import java.util.Comparator

/**
 * Orders [EventTicketsPresentation.Props.TicketAcknowledgementsProps.AcknowledgementRowProps] with
 * explicit rows before implicit rows.
 */
class AcknowledgementRowComparator : Comparator<EventTicketsPresentation.Props.TicketAcknowledgementsProps.AcknowledgementRowProps> {
    override fun compare(
        a: EventTicketsPresentation.Props.TicketAcknowledgementsProps.AcknowledgementRowProps,
        b: EventTicketsPresentation.Props.TicketAcknowledgementsProps.AcknowledgementRowProps,
    ): Int {
        val aOrder: Int = when (a) {
            is EventTicketsPresentation.Props.TicketAcknowledgementsProps.AcknowledgementRowProps.Explicit -> {
                0
            }
            is EventTicketsPresentation.Props.TicketAcknowledgementsProps.AcknowledgementRowProps.Implicit -> {
                1
            }
        }
        val bOrder: Int = when (b) {
            is EventTicketsPresentation.Props.TicketAcknowledgementsProps.AcknowledgementRowProps.Explicit -> {
                0
            }
            is EventTicketsPresentation.Props.TicketAcknowledgementsProps.AcknowledgementRowProps.Implicit -> {
                1
            }
        }

        // Example: Explicit against Implicit gives 0.compareTo(1) = -1, so the explicit row sorts
        // first; two Implicit rows give 0 and keep their order.
        return aOrder.compareTo(bOrder)
    }
}
